/*
 * Receives Unity Ads events for all placements and routes each to the interstitial or rewarded
 * state of UnityAdNetwork by matching the placement id against config.interstitialId and
 * config.rewardId. The two checks are separate ifs, so if both ids were equal one event would
 * update both sides. Readiness sets the ready flag and clears loading. Start sends onShow. Finish
 * sends onClose, clears the callback and requests the next load. An error clears both loading
 * flags.
 */
package app.ads.mediation;

import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

class UnityAdsEventListener implements IUnityAdsListener {
    final UnityAdNetwork network;

    UnityAdsEventListener(UnityAdNetwork network) {
        this.network = network;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Unity - UnityAdsListener] onUnityAdsReady : " + placementId);
        }

        // equals is called on the incoming id, so a null interstitialId or rewardId in config
        // never matches.
        if (placementId.equals(network.config.interstitialId)) {
            if (network.isDebug) {
                Log.i("AdManager", "[Unity - InterAd] onUnityAdsReady");
            }
            network.interReady = true;
            network.interLoading = false;
        }

        if (placementId.equals(network.config.rewardId)) {
            if (network.isDebug) {
                Log.i("AdManager", "[Unity - VideoAd] onUnityAdsReady");
            }
            network.videoReady = true;
            network.videoLoading = false;
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Unity - UnityAdsListener] onUnityAdsStart : " + placementId);
        }

        if (placementId.equals(network.config.interstitialId)) {
            if (network.isDebug) {
                Log.i("AdManager", "[Unity - InterAd] onUnityAdsStart");
            }

            if (network.interstitialCallback != null) {
                network.interstitialCallback.onShow(new JSONObject());
            }
        }

        if (placementId.equals(network.config.rewardId)) {
            if (network.isDebug) {
                Log.i("AdManager", "[Unity - VideoAd] onUnityAdsStart");
            }

            // Reset at start so only this play's finish state decides the reward.
            network.rewardGranted = false;
            if (network.rewardCallback != null) {
                network.rewardCallback.onShow(new JSONObject());
            }
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (network.isDebug) {
            Log.i("AdManager", "[Unity - UnityAdsListener] onUnityAdsFinish : " + placementId + " Result : " + result);
        }

        if (placementId.equals(network.config.interstitialId)) {
            if (network.isDebug) {
                Log.i("AdManager", "[Unity - InterAd] onUnityAdsFinish");
            }

            if (network.interstitialCallback != null) {
                network.interstitialCallback.onClose(new JSONObject());
                network.interstitialCallback = null;
            }

            // Requests the next interstitial so a later showInterstitial can find the placement
            // ready.
            network.loadInterAds();
        }

        if (placementId.equals(network.config.rewardId)) {
            if (network.isDebug) {
                Log.i("AdManager", "[Unity - VideoAd] onUnityAdsFinish");
            }

            // Only a COMPLETED finish counts as rewarded; any other state, such as a skip, sends
            // Status false.
            network.rewardGranted = (result == UnityAds.FinishState.COMPLETED);

            if (network.rewardCallback != null) {
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("Status", network.rewardGranted);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                network.rewardCallback.onClose(jsonObject);
                network.rewardCallback = null;
            }

            // Requests the next rewarded ad; loadRewardAds sets videoReady false until the
            // placement reports ready again.
            network.loadRewardAds();
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        if (network.isDebug) {
            Log.i("AdManager", "[Unity] onUnityAdsError: " + unityAdsError.toString() + " " + message);
        }

        // The error names no placement, so both loading flags are cleared; the ready flags keep
        // their values and the next load call can start.
        network.interLoading = false;
        network.videoLoading = false;
    }
}
