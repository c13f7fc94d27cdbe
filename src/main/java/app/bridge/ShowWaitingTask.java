package app.bridge;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

/**
 * Shows a spinner that blocks input and goes away by itself after msec milliseconds.
 */
class ShowWaitingTask implements Runnable {
    final UnityBridge bridge;
    final int msec;

    ShowWaitingTask(UnityBridge bridge, int msec) {
        this.bridge = bridge;
        this.msec = msec;
    }

    @Override
    public void run() {
        ProgressDialog dialog = ProgressDialog.show(UnityPlayer.currentActivity, null, null, true);
        new Handler(Looper.getMainLooper()).postDelayed(new HideWaitingTask(dialog), msec);
    }
}
