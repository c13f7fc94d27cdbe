package app.bridge;

import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

/**
 * Opens the URL in whatever app handles it, usually the browser.
 */
class OpenUrlTask implements Runnable {
    final UnityBridge bridge;
    final String url;

    OpenUrlTask(UnityBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
