package app.bridge;

/**
 * Reports the player's position on a map.
 */
class SetRangeTask extends SendAnalyticsTask {

    SetRangeTask(UnityBridge bridge, String map, int x, int y) {
        super(bridge, "set_range", params("map", map, "x", x, "y", y));
    }
}
