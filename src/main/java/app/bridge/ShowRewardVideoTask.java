package app.bridge;

/**
 * Shows a rewarded video without naming a placement.
 */
class ShowRewardVideoTask extends ShowAdPlacementTask {

    ShowRewardVideoTask(UnityBridge bridge) {
        super(bridge, null);
    }
}
