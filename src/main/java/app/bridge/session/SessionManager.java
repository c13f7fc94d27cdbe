package app.bridge.session;

import android.os.Handler;
import android.os.Looper;

import app.bridge.BridgeCallBackground;
import app.bridge.BridgeCallForeground;
import app.bridge.UnityBridge;

/**
 * Follows the game's session through the activity: pausing sends the bridge to the background and
 * resuming brings it back, each posted to the main thread; release drops what is still queued.
 */
public class SessionManager {
    private static SessionManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void pause() {
        handler.post(new BridgeCallBackground(UnityBridge.getInstance()));
    }

    public void resume() {
        handler.post(new BridgeCallForeground(UnityBridge.getInstance()));
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
