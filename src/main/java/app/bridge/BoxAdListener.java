/*
 * Turns box ad show, close and click events from the ad manager into analytics events on the
 * bridge. Each event is logged with a new empty parameter map, and the event data is ignored.
 */
package app.bridge;

import app.bridge.ads.AdManager.AdEventCallback;

import java.util.HashMap;

import org.json.JSONObject;

class BoxAdListener implements AdEventCallback {
    final UnityBridge bridge;

    BoxAdListener(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onShow(JSONObject data) {
        bridge.logEvent("box_show", new HashMap<String, Object>());
    }

    @Override
    public void onClose(JSONObject data) {
        bridge.logEvent("box_close", new HashMap<String, Object>());
    }

    @Override
    public void onClick(JSONObject data) {
        bridge.logEvent("box_tap", new HashMap<String, Object>());
    }
}
