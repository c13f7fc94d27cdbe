/*
 * Deferred call that asks the bridge to hide all banners when it is run.
 */
package app.bridge;

class BridgeCallHideBanners implements Runnable {
    final UnityBridge bridge;

    BridgeCallHideBanners(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.hideAllBanners();
    }
}
