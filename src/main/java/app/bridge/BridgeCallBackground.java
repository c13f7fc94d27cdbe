/*
 * Runnable that holds off the bridge's onBackground call until it is posted and run.
 */
package app.bridge;

public class BridgeCallBackground implements Runnable {
    final UnityBridge bridge;

    public BridgeCallBackground(UnityBridge bridge) {
        this.bridge = bridge;
    }
    @Override
    public void run() {
        bridge.onBackground();
    }
}
