package app.bridge;

import app.bridge.ads.AdManager;

/**
 * Removes the splash ad from the screen.
 */
class HideSplashTask implements Runnable {
    final UnityBridge bridge;

    HideSplashTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        AdManager.getInstance().hideSplash();
    }
}
