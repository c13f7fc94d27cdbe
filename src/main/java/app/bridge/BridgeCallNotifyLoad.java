/*
 * Keeps a string and an int from construction and forwards both unchanged to the bridge's
 * notifyLoad on the executing thread.
 */
package app.bridge;

class BridgeCallNotifyLoad implements Runnable {
    final UnityBridge bridge;
    final String param;
    final int value;

    BridgeCallNotifyLoad(UnityBridge bridge, String param, int value) {
        this.bridge = bridge;
        this.param = param;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.notifyLoad(param, value);
    }
}
