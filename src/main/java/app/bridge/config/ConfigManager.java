package app.bridge.config;

import android.content.Context;

import org.json.JSONObject;

import app.bridge.ViewUtils;

/**
 * Holds the game's config, which ships with the app as the asset config.json. A listener hears of
 * it as soon as it is set: onUpdate with the config, or onNone when the app has none.
 */
public class ConfigManager {
    public interface Listener {
        void onUpdate(JSONObject config);

        void onNone();
    }

    private static ConfigManager instance;
    private JSONObject config;

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Reads the shipped config; a missing or malformed one leaves the game without config.
     */
    public void init(Context context) {
        config = ViewUtils.loadJson(context, "config.json");
    }

    public void setListener(Listener listener) {
        if (config != null) {
            listener.onUpdate(config);
        } else {
            listener.onNone();
        }
    }
}
