package app.bridge.loader;

import android.content.Context;
import android.content.Intent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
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
    // Each load waits with its own listener, so two loads of one tag both get their answer
    private final List<Map.Entry<String, Listener>> pending = new ArrayList<>();

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    /**
     * Nothing to set up: loads made before the SDKs start keep waiting for their answer.
     */
    public void init(Context context) {
    }

    public void load(String tag, Listener listener) {
        pending.add(new AbstractMap.SimpleEntry<>(tag, listener));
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
        // Taken off the list first, so a listener that loads again is not answered twice
        List<Map.Entry<String, Listener>> answered = new ArrayList<>(pending);
        pending.clear();
        for (Map.Entry<String, Listener> entry : answered) {
            try {
                entry.getValue().onResult(new JSONObject().put("Tag", entry.getKey()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
