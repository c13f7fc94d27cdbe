/*
 * Stores a callback id and, when run, hands it to the bridge's notifyCallback on the thread that
 * executes it.
 */
package app.bridge;

class BridgeCallNotifyCallback implements Runnable {
    final UnityBridge bridge;
    final int callbackId;

    BridgeCallNotifyCallback(UnityBridge bridge, int callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        bridge.notifyCallback(callbackId);
    }
}
