package app.bridge;

import app.bridge.ads.AdManager;

/**
 * Loads the splash ad, which shows itself once loaded, and only once a run.
 */
class ShowSplashAdTask implements Runnable {
    final UnityBridge bridge;

    ShowSplashAdTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        AdManager.getInstance().showSplash();
    }
}
