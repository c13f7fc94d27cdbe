package app.bridge;

/**
 * Reports the level reached on a map.
 */
class SetLevelTask extends SendAnalyticsTask {

    SetLevelTask(UnityBridge bridge, String map, int level) {
        super(bridge, "set_level", params("map", map, "level", level));
    }
}
