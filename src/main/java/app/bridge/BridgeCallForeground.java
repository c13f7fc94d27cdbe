package app.bridge;

/**
 * Wraps UnityBridge.onForeground as a Runnable so it can be posted elsewhere.
 */
class BridgeCallForeground implements Runnable {
    final UnityBridge bridge;

    BridgeCallForeground(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.onForeground();
    }
}
