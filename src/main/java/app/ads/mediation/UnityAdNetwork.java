/*
 * Adapts the Unity Ads SDK to AdNetwork and registers itself with AdManager when the class is
 * initialized. Unity Ads works by placement id, so no ad objects are held. The show methods ask
 * UnityAds whether the configured placement is ready, then either show it or request a load. One
 * UnityAdsEventListener, added in initialize, gets events for every placement and maps them back
 * to the interstitial or rewarded flags and callbacks.
 */
package app.ads.mediation;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;

import app.bridge.ads.AdManager;

public class UnityAdNetwork extends AdNetwork {
    static {
        // auto register
        AdManager.getInstance().addNetwork(new UnityAdNetwork());
    }

    private static final String NAME = "Unity";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void initialize(Activity activity) {
        super.initialize(activity);

        if (isDebug) {
            Log.i("AdManager", "[Unity] Init Ad - " + config.toString());
        }

        // Only appId is required. The listener is added right after init so readiness and finish
        // events for the loaded placements reach this network.
        if (config.appId != null && !config.appId.isEmpty()) {
            UnityAds.initialize(this.activity, config.appId);
            UnityAds.addListener(new UnityAdsEventListener(this));
            initialized = true;
        }
    }

    @Override
    public void showInterstitial(AdManager.AdEventCallback eventCallback) {
        if (isDebug) {
            Log.i("AdManager", "[Unity] showInter");
        }

        interstitialCallback = eventCallback;

        // Readiness is asked of the SDK for the placement id, not read from interReady.
        if (UnityAds.isReady(config.interstitialId)) {
            UnityAds.show(activity, config.interstitialId);
        } else {
            loadInterAds();
        }
    }

    @Override
    public void showVideo(AdManager.AdEventCallback eventCallback) {
        if (isDebug) {
            Log.i("AdManager", "[Unity] showVideo");
        }

        // When the placement is not ready, only a load is requested and the stored callback waits
        // for a later show.
        rewardCallback = eventCallback;

        if (UnityAds.isReady(config.rewardId)) {
            UnityAds.show(activity, config.rewardId);
        } else {
            loadRewardAds();
        }
    }

    @Override
    public boolean isVideoReady() {
        if (isDebug) {
            Log.i("AdManager", "[Unity] isVideoReady:" + videoReady);
        }

        // loadRewardAds checks initialized and the reward id itself, so calling it here before
        // init changes nothing.
        if (!videoReady && !videoLoading) {
            loadRewardAds();
        }

        return videoReady;
    }

    @Override
    public void loadInterAds() {
        if (!initialized || interLoading) {
            return;
        }

        if (isDebug) { Log.i("AdManager", "[Unity] loadInterAds"); }
        if (config.interstitialId == null || config.interstitialId.isEmpty()) {
            return;
        }

        // The flags are set before UnityAds.load; UnityAdsEventListener clears interLoading when
        // the placement reports ready or any error arrives.
        interReady = false;
        interLoading = true;
        UnityAds.load(config.interstitialId);
    }

    @Override
    public void loadRewardAds() {
        if (!initialized || videoLoading) {
            return;
        }

        if (isDebug) {
            Log.i("AdManager", "[Unity] loadRewardAds");
        }

        if (config.rewardId == null || config.rewardId.isEmpty()) {
            return;
        }

        // Same pattern for the reward placement: videoLoading stays true until a ready or error
        // event clears it.
        videoReady = false;
        videoLoading = true;
        UnityAds.load(config.rewardId);
    }
}
