package app.bridge;

import android.app.Activity;

/**
 * Shows short toasts from any thread by handing them to the activity's UI thread.
 */
public final class ToastHelper {

    public static void show(Activity activity, String message) {
        activity.runOnUiThread(new ShowToastTask(activity, message));
    }
}
