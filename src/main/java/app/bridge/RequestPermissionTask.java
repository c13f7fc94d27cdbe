package app.bridge;

import androidx.core.app.ActivityCompat;

import com.unity3d.player.UnityPlayer;

/**
 * Asks for one permission. The callback id is the request code, so BaseActivity can send the
 * grant or refusal back to it.
 */
class RequestPermissionTask implements Runnable {
    final UnityBridge bridge;
    final String name;
    final int callback;

    RequestPermissionTask(UnityBridge bridge, String name, int callback) {
        this.bridge = bridge;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void run() {
        ActivityCompat.requestPermissions(UnityPlayer.currentActivity, new String[] {name}, callback);
    }
}
