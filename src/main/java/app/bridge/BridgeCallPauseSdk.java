/*
 * Runnable form of the bridge's pauseSdk, so the call can be posted and run later.
 */
package app.bridge;

class BridgeCallPauseSdk implements Runnable {
    final UnityBridge bridge;

    BridgeCallPauseSdk(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.pauseSdk();
    }
}
