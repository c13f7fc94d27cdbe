/*
 * Runnable that carries one string, unchanged, to the bridge's onEnter when it is executed.
 */
package app.bridge;

class BridgeCallEnter implements Runnable {
    final UnityBridge bridge;
    final String param;

    BridgeCallEnter(UnityBridge bridge, String param) {
        this.bridge = bridge;
        this.param = param;
    }

    @Override
    public void run() {
        bridge.onEnter(param);
    }
}
