package app.bridge;

import app.bridge.ads.AdManager;

/**
 * Shows an interstitial; its events go to the listener set through setAdListener.
 */
class ShowInterstitialTask implements Runnable {
    final UnityBridge bridge;

    ShowInterstitialTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        AdManager.getInstance().showInterstitial(null);
    }
}
