package app.bridge;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows short toasts from any thread by handing them to the activity's UI thread.
 */
public final class ToastHelper {

    public static void show(final Activity activity, final String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
