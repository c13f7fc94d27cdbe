package app.bridge;

/**
 * Reports the coins held on a map.
 */
class SetCoinsTask extends SendAnalyticsTask {

    SetCoinsTask(UnityBridge bridge, String map, int coins) {
        super(bridge, "set_coins", params("map", map, "coins", coins));
    }
}
