/*
 * Drives Vungle placements for interstitials and rewarded videos. The static block registers an
 * instance with AdManager when the class is loaded. initialize starts the SDK only for a non-empty
 * appId, and the load methods do nothing until initialized is set. Loads go through Vungle.loadAd
 * with this object as the LoadAdCallback; onAdLoad and onError match the placement id against the
 * configured ids to update the ready and loading flags. A show plays a placement the SDK reports
 * as playable and otherwise starts a load.
 */
package app.ads.mediation;

import android.app.Activity;
import android.util.Log;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.bridge.ads.AdManager;

/**
 * Vungle adapter for interstitial and rewarded video. The SDK reports its init to
 * VungleInitCallback, which marks the network initialized, and its loads to this class.
 */
public class VungleAdNetwork extends AdNetwork implements LoadAdCallback {
    static {
        // auto register
        AdManager.getInstance().addNetwork(new VungleAdNetwork());
    }

    private static final String NAME = "Vungle";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isEnabled() {
        // This network is always enabled. An empty appId instead leaves the SDK uninitialized, so
        // the loads below stay idle.
        return true;
    }

    @Override
    public void initialize(Activity activity) {
        super.initialize(activity);

        if (isDebug) {
            Log.i("AdManager", "[Vungle] Init Ad - " + config.toString());
        }

        // Config reads ids with optString, which gives an empty string for a missing key, so a
        // missing appId skips the init.
        if (config.appId != null && !config.appId.isEmpty()) {
            Vungle.init(config.appId, activity.getApplicationContext(), new VungleInitCallback(this));
        }
    }

    @Override
    public void showInterstitial(AdManager.AdEventCallback eventCallback) {
        if (isDebug) {
            Log.i("AdManager", "[Vungle] showInter");
        }

        // The callback is stored before the check. When nothing is playable, this call reports
        // nothing to the caller and only starts a load.
        interstitialCallback = eventCallback;
        if (Vungle.canPlayAd(config.interstitialId)) {
            Vungle.playAd(config.interstitialId, null, new VungleInterstitialCallback(this));
        } else {
            loadInterAds();
        }
    }

    @Override
    public void showVideo(AdManager.AdEventCallback eventCallback) {
        if (isDebug) {
            Log.i("AdManager", "[Vungle] showVideo");
        }

        rewardCallback = eventCallback;
        if (Vungle.canPlayAd(config.rewardId)) {
            Vungle.playAd(config.rewardId, null, new VungleRewardVideoCallback(this));
        } else {
            loadRewardAds();
        }
    }

    @Override
    public boolean isVideoReady() {
        if (isDebug) {
            Log.i("AdManager", "[Vungle] isVideoReady:" + videoReady);
        }

        // Checking readiness also restarts a load when none is ready or running, for example after
        // a failed load left both flags false.
        if (!videoReady && !videoLoading) {
            loadRewardAds();
        }

        return videoReady;
    }

    @Override
    public void loadInterAds() {
        // Returns early before the SDK init completes, while a load runs, or when no interstitial
        // id is set, so each format has at most one load at a time.
        if (!initialized || interLoading || config.interstitialId.isEmpty()) {
            return;
        }

        if (isDebug) {
            Log.i("AdManager", "[Vungle] loadInterAds");
        }

        // Ready is cleared up front, so this network is not picked while the new load runs.
        interReady = false;
        interLoading = true;
        Vungle.loadAd(config.interstitialId, this);
    }

    @Override
    public void loadRewardAds() {
        if (!initialized || videoLoading || config.rewardId.isEmpty()) {
            return;
        }

        if (isDebug) {
            Log.i("AdManager", "[Vungle] loadRewardAds");
        }

        videoReady = false;
        videoLoading = true;
        Vungle.loadAd(config.rewardId, this);
    }

    /**
     * Both ids are checked, as in UnityAdsEventListener, so equal ids mark both formats.
     */
    @Override
    public void onAdLoad(String placementId) {
        if (isDebug) {
            Log.i("AdManager", "[Vungle] onAdLoad : " + placementId);
        }

        // The placement is compared with each configured id rather than with the format last
        // loaded.
        if (placementId.equals(config.interstitialId)) {
            interReady = true;
            interLoading = false;
        }

        if (placementId.equals(config.rewardId)) {
            videoReady = true;
            videoLoading = false;
        }
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        if (isDebug) {
            Log.i("AdManager", "[Vungle] onError : " + placementId + " " + exception.getLocalizedMessage());
        }

        // An error clears only the loading flag. Ready was already cleared when the load began, so
        // the format ends up not ready and open to a new load.
        if (placementId.equals(config.interstitialId)) {
            interLoading = false;
        }

        if (placementId.equals(config.rewardId)) {
            videoLoading = false;
        }
    }
}
