package app.bridge.loader;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.ads.AdManager;

/**
 * Loads a rewarded ad for a tag and answers its listener with {"Tag":tag} once one is ready: at
 * once when it already is, else when an activity result comes back, as a full-screen ad's does.
 */
public class AdLoader {
    public interface Listener {
        void onResult(JSONObject data);
    }

    private static AdLoader instance;
    private final Map<String, Listener> pending = new HashMap<>();

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * Drops the loads of an earlier activity, whose listeners it no longer answers.
     */
    public void init(Context context) {
        pending.clear();
    }

    public void load(String tag, Listener listener) {
        pending.put(tag, listener);
        answerWhenReady();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        answerWhenReady();
    }

    // isReady starts a load on every network whose video is not ready yet
    private void answerWhenReady() {
        if (pending.isEmpty() || !AdManager.getInstance().isReady()) {
            return;
        }
        for (Map.Entry<String, Listener> entry : pending.entrySet()) {
            try {
                entry.getValue().onResult(new JSONObject().put("Tag", entry.getKey()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        pending.clear();
    }
}
