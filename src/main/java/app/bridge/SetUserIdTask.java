package app.bridge;

/**
 * Reports the player's user id and the company that issued it.
 */
class SetUserIdTask extends SendAnalyticsTask {

    SetUserIdTask(UnityBridge bridge, String id, int corp) {
        super(bridge, "set_user_id", params("id", id, "corp", corp));
    }
}
