/*
 * Keeps a string and an int from construction and forwards both unchanged to the bridge's
 * notifyFailure on the executing thread.
 */
package app.bridge;

class BridgeCallNotifyFailure implements Runnable {
    final UnityBridge bridge;
    final String param;
    final int value;

    BridgeCallNotifyFailure(UnityBridge bridge, String param, int value) {
        this.bridge = bridge;
        this.param = param;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.notifyFailure(param, value);
    }
}
