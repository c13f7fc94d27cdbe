package app.bridge;

import android.app.Dialog;

/**
 * Takes away the spinner of ShowWaitingTask once its time is up.
 */
class HideWaitingTask implements Runnable {
    final Dialog dialog;

    HideWaitingTask(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
