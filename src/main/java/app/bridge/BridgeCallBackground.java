package app.bridge;

/**
 * Wraps UnityBridge.onBackground as a Runnable so it can be posted elsewhere.
 */
class BridgeCallBackground implements Runnable {
    final UnityBridge bridge;

    BridgeCallBackground(UnityBridge bridge) {
        this.bridge = bridge;
    }
    @Override
    public void run() {
        bridge.onBackground();
    }
}
