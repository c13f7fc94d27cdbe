package app.bridge;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

/**
 * Opens the system settings page of this app, where permissions can be changed.
 */
class OpenSettingsTask implements Runnable {
    final UnityBridge bridge;

    OpenSettingsTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Uri uri = Uri.fromParts("package", UnityPlayer.currentActivity.getPackageName(), null);
        UnityPlayer.currentActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
    }
}
