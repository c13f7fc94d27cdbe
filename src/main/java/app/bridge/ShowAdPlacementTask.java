package app.bridge;

import app.bridge.ads.AdManager;

/**
 * Shows a rewarded video for the placement; its events go to the listener set through
 * setAdListener.
 */
class ShowAdPlacementTask implements Runnable {
    final UnityBridge bridge;
    final String placement;

    ShowAdPlacementTask(UnityBridge bridge, String placement) {
        this.bridge = bridge;
        this.placement = placement;
    }

    @Override
    public void run() {
        AdManager.getInstance().showAd(placement, null);
    }
}
