package app.bridge;

/**
 * Reports the gold held on a map.
 */
class SetGoldTask extends SendAnalyticsTask {

    SetGoldTask(UnityBridge bridge, String map, int gold) {
        super(bridge, "set_gold", params("map", map, "gold", gold));
    }
}
