package app.bridge;

/**
 * Reports a purchase with the data Unity gives for it.
 */
class TrackPurchaseTask extends SendAnalyticsTask {

    TrackPurchaseTask(UnityBridge bridge, String data) {
        super(bridge, "track_purchase", params("data", data));
    }
}
