package app.bridge;

/**
 * Opens the app's store page, which offers the update when there is one.
 */
class CheckUpdateTask extends RateAppTask {

    CheckUpdateTask(UnityBridge bridge) {
        super(bridge);
    }
}
