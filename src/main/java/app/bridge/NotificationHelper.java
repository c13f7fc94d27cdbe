package app.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.unity3d.player.UnityPlayer;

/**
 * Local notifications for the game. Each waits on the main looper for its delay, so pending ones
 * live as long as the app's process.
 */
public final class NotificationHelper {
    private static final String CHANNEL = "game";
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static int nextId;

    /**
     * Posts a notification after elapsed milliseconds; without sound it arrives silently.
     */
    public static void SendNotification(final String title, final String text, long elapsed, final boolean useSound) {
        final Context context = UnityPlayer.currentActivity.getApplicationContext();
        handler.postDelayed(() -> {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL,
                    NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(ViewUtils.appName(context)).build());
            manager.notify(nextId++, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(android.R.drawable.sym_def_app_icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSilent(!useSound)
                    .setAutoCancel(true)
                    .build());
        }, elapsed);
    }

    /**
     * Drops the notifications still waiting and removes those already shown.
     */
    public static void ClearNotification() {
        handler.removeCallbacksAndMessages(null);
        NotificationManagerCompat.from(UnityPlayer.currentActivity).cancelAll();
    }
}
