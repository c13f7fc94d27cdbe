/*
 * Runnable that carries one string, unchanged, to the bridge's onExit when it is executed.
 */
package app.bridge;

class BridgeCallExit implements Runnable {
    final UnityBridge bridge;
    final String param;

    BridgeCallExit(UnityBridge bridge, String param) {
        this.bridge = bridge;
        this.param = param;
    }

    @Override
    public void run() {
        bridge.onExit(param);
    }
}
