package app.bridge;

import app.bridge.ads.AdManager;

/**
 * Starts an interstitial load on every network that is not loading one.
 */
class LoadInterstitialTask implements Runnable {
    final UnityBridge bridge;

    LoadInterstitialTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadInterstitial();
    }
}
