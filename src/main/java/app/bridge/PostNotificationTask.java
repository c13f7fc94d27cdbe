/*
 * Builds and posts one notification on the game channel, registering the channel first on every
 * run.
 */
package app.bridge;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Posts one local notification when NotificationHelper's delay is over; without sound it arrives
 * silently.
 */
class PostNotificationTask implements Runnable {
    final Context context;
    final String title;
    final String text;
    final boolean useSound;

    PostNotificationTask(Context context, String title, String text, boolean useSound) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.useSound = useSound;
    }

    @Override
    public void run() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // The channel must exist before notify on Android 8 and later. Creating it again when it
        // already exists only updates its name, which is the app name.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(NotificationHelper.CHANNEL,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(ViewUtils.appName(context)).build());
        // nextId++ gives each post its own id, so earlier notifications are not replaced. Ids
        // start at 0 and are shared by every post in the process.
        manager.notify(NotificationHelper.nextId++, new NotificationCompat.Builder(context, NotificationHelper.CHANNEL)
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setSilent(!useSound)
                .setAutoCancel(true)
                .build());
    }
}
