package app.bridge;

/**
 * Reports the player's user name.
 */
class SetUserNameTask extends SendAnalyticsTask {

    SetUserNameTask(UnityBridge bridge, String username) {
        super(bridge, "set_user_name", params("username", username));
    }
}
