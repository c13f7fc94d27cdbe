/*
 * Captures a config key and value so that the bridge's onConfigChanged runs later, on whichever
 * thread executes this runnable.
 */
package app.bridge;

class BridgeCallConfigChanged implements Runnable {
    final UnityBridge bridge;
    final String key;
    final String value;

    BridgeCallConfigChanged(UnityBridge bridge, String key, String value) {
        this.bridge = bridge;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.onConfigChanged(key, value);
    }
}
