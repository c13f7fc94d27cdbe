/*
 * Passes one named event and its data to the bridge's callback receiver when run, so the delivery
 * can be posted to another thread.
 */
package app.bridge;

import org.json.JSONObject;

class EventDispatch implements Runnable {
    final UnityBridge bridge;
    final String eventName;
    final JSONObject data;

    EventDispatch(UnityBridge bridge, String eventName, JSONObject data) {
        this.bridge = bridge;
        this.eventName = eventName;
        this.data = data;
    }

    @Override
    public void run() {
        // Null data becomes an empty string; otherwise the object's compact JSON text is sent.
        bridge.callback.onEvent(eventName, data != null ? data.toString() : Constants.EMPTY);
    }
}
