package app.bridge;

import com.unity3d.player.UnityPlayer;

/**
 * Sets the screen orientation; the value is one of ActivityInfo's SCREEN_ORIENTATION_ constants.
 */
class SetOrientationTask implements Runnable {
    final UnityBridge bridge;
    final int value;

    SetOrientationTask(UnityBridge bridge, int value) {
        this.bridge = bridge;
        this.value = value;
    }

    @Override
    public void run() {
        UnityPlayer.currentActivity.setRequestedOrientation(value);
    }
}
