package app.bridge.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Records the game's analytics events. No analytics service is linked into the app, so each event
 * goes to the log with its parameters and the channel given at init.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance;
    private String channel;

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void init(Context context, String channel) {
        this.channel = channel;
    }

    public void logEvent(String name, HashMap<String, Object> params) {
        Log.i("Analytics", "[" + channel + "] " + name + " " + new JSONObject(params));
    }
}
