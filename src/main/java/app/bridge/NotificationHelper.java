package app.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.unity3d.player.UnityPlayer;

/**
 * Local notifications for the game. Each waits on the main looper for its delay, so pending ones
 * live as long as the app's process.
 */
public final class NotificationHelper {
    static final String CHANNEL = "game";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    static int nextId;

    /**
     * Posts a notification after elapsed milliseconds.
     */
    public static void SendNotification(String title, String text, long elapsed, boolean useSound) {
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        handler.postDelayed(new PostNotificationTask(context, title, text, useSound), elapsed);
    }

    /**
     * Drops the notifications still waiting and removes those already shown.
     */
    public static void ClearNotification() {
        handler.removeCallbacksAndMessages(null);
        NotificationManagerCompat.from(UnityPlayer.currentActivity).cancelAll();
    }
}
