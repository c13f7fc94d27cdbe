/*
 * Keeps a string and an int from construction and forwards both unchanged to the bridge's
 * notifyFinish on the executing thread.
 */
package app.bridge;

class BridgeCallNotifyFinish implements Runnable {
    final UnityBridge bridge;
    final String param;
    final int value;

    BridgeCallNotifyFinish(UnityBridge bridge, String param, int value) {
        this.bridge = bridge;
        this.param = param;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.notifyFinish(param, value);
    }
}
