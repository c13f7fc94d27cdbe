package app.bridge;

/**
 * Opens the app's store page, where the player can rate it.
 */
class RateAppTask implements Runnable {
    final UnityBridge bridge;

    RateAppTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.openMarket();
    }
}
