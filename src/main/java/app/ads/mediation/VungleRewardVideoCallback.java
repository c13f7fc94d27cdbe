/*
 * Forwards Vungle play events for a rewarded video to VungleAdNetwork's rewardCallback and tracks
 * whether a reward was earned. rewardGranted is cleared at start and set by onAdRewarded. The
 * one-argument onAdEnd reads it and sends it as Status with onClose, then clears the callback and
 * starts the next load. onError ends the play through that same path.
 */
package app.ads.mediation;

import android.util.Log;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import org.json.JSONObject;

class VungleRewardVideoCallback implements PlayAdCallback {
    final VungleAdNetwork network;

    VungleRewardVideoCallback(VungleAdNetwork network) {
        this.network = network;
    }

    @Override
    public void onAdStart(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - VideoAd] onAdStart");
        }

        // Cleared at start so a reward left over from an earlier play is not reported.
        network.rewardGranted = false;

        if (network.rewardCallback != null) {
            network.rewardCallback.onShow(new JSONObject());
        }
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - VideoAd] onAdEnd: isCTAClicked = " + isCTAClicked);
        }
    }

    @Override
    public void onAdEnd(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - VideoAd] onAdEnd");
        }

        if (network.rewardCallback != null) {
            JSONObject jsonObject = new JSONObject();

            try {
                // Start, then onAdRewarded, then end gives Status true; start then end gives
                // false.
                jsonObject.put("Status", network.rewardGranted);
            } catch (Exception e) {
                e.printStackTrace();
            }

            network.rewardCallback.onClose(jsonObject);
            network.rewardCallback = null;
        }

        // Requests the next rewarded ad whether the play ended normally or through onError.
        network.loadRewardAds();
    }

    @Override
    public void onAdClick(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - VideoAd] onAdClick");
        }

        if (network.rewardCallback != null) {
            network.rewardCallback.onClick(new JSONObject());
        }
    }

    @Override
    public void onAdRewarded(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - VideoAd] onAdRewarded");
        }

        // Read only in the one-argument onAdEnd, so it counts only if it arrives before the end
        // event.
        network.rewardGranted = true;
    }

    @Override
    public void onAdLeftApplication(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - VideoAd] onAdLeftApplication");
        }
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - VideoAd] onError : " + exception.getLocalizedMessage());
        }

        // No onAdEnd follows a failed play, so it is handled as one here, with no reward.
        network.rewardGranted = false;
        onAdEnd(placementId);
    }

    @Override
    public void onAdViewed(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - VideoAd] onAdViewed");
        }
    }
}
