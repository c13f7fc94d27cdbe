/*
 * Delivers one result to the bridge's callback receiver when run, keyed by the callback id given
 * at construction.
 */
package app.bridge;

import org.json.JSONObject;

class CallbackDispatch implements Runnable {
    final UnityBridge bridge;
    final int callbackId;
    final JSONObject data;

    CallbackDispatch(UnityBridge bridge, int callbackId, JSONObject data) {
        this.bridge = bridge;
        this.callbackId = callbackId;
        this.data = data;
    }

    @Override
    public void run() {
        // Null data is sent as an empty string rather than the text null; otherwise the object's
        // compact JSON text is sent.
        bridge.callback.onCallback(callbackId, data != null ? data.toString() : Constants.EMPTY);
    }
}
