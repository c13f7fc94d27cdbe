/*
 * Reports interstitial show and close to Unity through two callback ids fixed at construction, and
 * logs show, close and click as analytics events with empty parameter maps.
 */
package app.bridge;

import app.bridge.ads.AdManager.AdEventCallback;

import java.util.HashMap;

import org.json.JSONObject;

class InterstitialAdListener implements AdEventCallback {
    final UnityBridge bridge;
    final int showCallbackId;
    final int closeCallbackId;

    InterstitialAdListener(UnityBridge bridge, int showCallbackId, int closeCallbackId) {
        this.bridge = bridge;
        this.showCallbackId = showCallbackId;
        this.closeCallbackId = closeCallbackId;
    }

    @Override
    public void onShow(JSONObject data) {
        // The ad data reaches Unity before the analytics event is logged. Clicks have no callback
        // id, so they are only logged.
        bridge.sendCallback(showCallbackId, data);
        bridge.logEvent("interstitial_show", new HashMap<String, Object>());
    }

    @Override
    public void onClose(JSONObject data) {
        bridge.sendCallback(closeCallbackId, data);
        bridge.logEvent("interstitial_close", new HashMap<String, Object>());
    }

    @Override
    public void onClick(JSONObject data) {
        bridge.logEvent("interstitial_tap", new HashMap<String, Object>());
    }
}
