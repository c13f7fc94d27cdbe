/*
 * Runnable that holds off the bridge's onForeground call until it is posted and run.
 */
package app.bridge;

public class BridgeCallForeground implements Runnable {
    final UnityBridge bridge;

    public BridgeCallForeground(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.onForeground();
    }
}
