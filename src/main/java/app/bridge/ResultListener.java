package app.bridge;

import app.bridge.loader.AdLoader;

import org.json.JSONObject;

/**
 * Routes one AdLoader result to the fixed callback id given at construction.
 */
class ResultListener implements AdLoader.Listener {
    final UnityBridge bridge;
    final int callbackId;

    ResultListener(UnityBridge bridge, int callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(JSONObject data) {
        bridge.sendCallback(callbackId, data);
    }
}
