/*
 * Forwards each config update to Unity as a Config.Update event through the bridge's
 * dispatchEvent; the no-update case sends nothing.
 */
package app.bridge;

import app.bridge.config.ConfigManager;

import org.json.JSONObject;

class ConfigUpdateListener implements ConfigManager.Listener {
    final UnityBridge bridge;

    ConfigUpdateListener(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onUpdate(JSONObject config) {
        bridge.dispatchEvent("Config.Update", config);
    }

    @Override
    public void onNone() {
    }
}
