/*
 * Runnable form of the bridge's logout, so the call can be posted and run later.
 */
package app.bridge;

class BridgeCallLogout implements Runnable {
    final UnityBridge bridge;

    BridgeCallLogout(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.logout();
    }
}
