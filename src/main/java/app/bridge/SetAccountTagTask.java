package app.bridge;

/**
 * Reports a tag of the player's account and its type.
 */
class SetAccountTagTask extends SendAnalyticsTask {

    SetAccountTagTask(UnityBridge bridge, String tag, String type) {
        super(bridge, "set_account_tag", params("tag", tag, "type", type));
    }
}
