/*
 * Relays TopOn rewarded-video events to TopOnAdNetwork. Load results drive videoReady and
 * videoLoading, which isVideoReady and loadRewardAds read. rewardGranted is reset at play start
 * and set by onReward. On close it is sent to the callback as Status, then the callback is cleared
 * and a new load starts. Play end and play failure are only logged.
 */
package app.ads.mediation;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.json.JSONObject;

class TopOnRewardVideoListener implements ATRewardVideoListener {
    final TopOnAdNetwork network;

    TopOnRewardVideoListener(TopOnAdNetwork network) {
        this.network = network;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - VideoAd] onRewardedVideoAdLoaded");
        }

        network.videoReady = true;
        // While videoLoading is true, both loadRewardAds and the reload inside isVideoReady return
        // early; clearing it lets them run again.
        network.videoLoading = false;
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - VideoAd] onRewardedVideoAdFailed :" + adError.getDesc());
        }

        network.videoReady = false;
        network.videoLoading = false;
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - VideoAd] onRewardedVideoAdPlayStart");
        }

        // Reset again at play start, so only an onReward during this play counts.
        network.rewardGranted = false;

        if (network.rewardCallback != null) {
            network.rewardCallback.onShow(new JSONObject());
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - VideoAd] onRewardedVideoAdPlayEnd");
        }
    }

    /**
     * Only logged: no close is sent from here, so the stored callback stays set.
     */
    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - VideoAd] onRewardedVideoAdPlayFailed : " + adError.getDesc());
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo)
    {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - VideoAd] onRewardedVideoAdClosed");
        }

        if (network.rewardCallback != null) {
            JSONObject jsonObject = new JSONObject();

            try {
                // Status reports whether onReward arrived since play start. Start, then onReward,
                // then close gives true; start then close gives false.
                jsonObject.put("Status", network.rewardGranted);
            } catch (Exception e) {
                e.printStackTrace();
            }

            network.rewardCallback.onClose(jsonObject);
            network.rewardCallback = null;
        }

        // Reloading sets videoReady false until the new ad loads, so isVideoReady answers false
        // right after a close.
        network.loadRewardAds();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - VideoAd] onRewardedVideoAdPlayClicked");
        }

        if (network.rewardCallback != null) {
            network.rewardCallback.onClick(new JSONObject());
        }
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - VideoAd] onReward");
        }
        // Read only when the close event arrives.
        network.rewardGranted = true;
    }
}
