package app.bridge;

import app.bridge.ads.AdManager;

/**
 * Starts a rewarded video load on every network that is not loading one.
 */
class LoadRewardVideoTask implements Runnable {
    final UnityBridge bridge;

    LoadRewardVideoTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        AdManager.getInstance().loadVideo();
    }
}
