package app.bridge.loader;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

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
    private final List<String> pendingTags = new ArrayList<>();
    private final List<Listener> pendingListeners = new ArrayList<>();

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
        pendingTags.add(tag);
        pendingListeners.add(listener);
        answerWhenReady();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        answerWhenReady();
    }

    // isReady starts a load on every network whose video is not ready yet
    private void answerWhenReady() {
        if (pendingTags.isEmpty() || !AdManager.getInstance().isReady()) {
            return;
        }
        // Taken off the lists first, so a listener that loads again is not answered twice
        List<String> tags = new ArrayList<>(pendingTags);
        List<Listener> listeners = new ArrayList<>(pendingListeners);
        pendingTags.clear();
        pendingListeners.clear();
        for (int i = 0; i < tags.size(); i++) {
            try {
                listeners.get(i).onResult(new JSONObject().put("Tag", tags.get(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
