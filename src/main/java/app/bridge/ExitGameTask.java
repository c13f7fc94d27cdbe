package app.bridge;

import com.unity3d.player.UnityPlayer;

/**
 * Ends the game by finishing its activity.
 */
class ExitGameTask implements Runnable {
    final UnityBridge bridge;

    ExitGameTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        UnityPlayer.currentActivity.finish();
    }
}
