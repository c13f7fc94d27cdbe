/*
 * Keeps a string and an int from construction and forwards both unchanged to the bridge's
 * notifyResult on the executing thread.
 */
package app.bridge;

class BridgeCallNotifyResult implements Runnable {
    final UnityBridge bridge;
    final String param;
    final int value;

    BridgeCallNotifyResult(UnityBridge bridge, String param, int value) {
        this.bridge = bridge;
        this.param = param;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.notifyResult(param, value);
    }
}
