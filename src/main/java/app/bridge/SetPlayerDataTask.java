package app.bridge;

/**
 * Reports one key and value of the player's data.
 */
class SetPlayerDataTask extends SendAnalyticsTask {

    SetPlayerDataTask(UnityBridge bridge, String key, String value) {
        super(bridge, "set_player_data", params("key", key, "value", value));
    }
}
