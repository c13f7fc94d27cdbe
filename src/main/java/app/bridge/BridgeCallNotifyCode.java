/*
 * Keeps a string and an int from construction and forwards both unchanged to the bridge's
 * notifyCode on the executing thread.
 */
package app.bridge;

class BridgeCallNotifyCode implements Runnable {
    final UnityBridge bridge;
    final String param;
    final int value;

    BridgeCallNotifyCode(UnityBridge bridge, String param, int value) {
        this.bridge = bridge;
        this.param = param;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.notifyCode(param, value);
    }
}
