package app.bridge;

import java.util.HashMap;

/**
 * Logs one analytics event with its parameters. The player state tasks extend it with their own
 * event name and values.
 */
class SendAnalyticsTask implements Runnable {
    final UnityBridge bridge;
    final String name;
    final HashMap<String, Object> params;

    SendAnalyticsTask(UnityBridge bridge, String name, HashMap<String, Object> params) {
        this.bridge = bridge;
        this.name = name;
        this.params = params;
    }

    /**
     * Builds a parameter map from alternating keys and values.
     */
    static HashMap<String, Object> params(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Override
    public void run() {
        bridge.logEvent(name, params);
    }
}
