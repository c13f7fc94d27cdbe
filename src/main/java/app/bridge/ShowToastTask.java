package app.bridge;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short toast; ToastHelper posts it to the activity's UI thread.
 */
class ShowToastTask implements Runnable {
    final Activity activity;
    final String message;

    ShowToastTask(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
