/*
 * Forwards Vungle play events for an interstitial to VungleAdNetwork's interstitialCallback. Start
 * sends onShow, click sends onClick, and the one-argument onAdEnd sends onClose, clears the
 * callback and starts the next load. The three-argument onAdEnd and the rewarded, left-application
 * and viewed events are only logged.
 */
package app.ads.mediation;

import android.util.Log;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import org.json.JSONObject;

class VungleInterstitialCallback implements PlayAdCallback {
    final VungleAdNetwork network;

    VungleInterstitialCallback(VungleAdNetwork network) {
        this.network = network;
    }

    @Override
    public void onAdStart(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - InterAd] onAdStart");
        }

        if (network.interstitialCallback != null) {
            network.interstitialCallback.onShow(new JSONObject());
        }
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - InterAd] onAdEnd: isCTAClicked = " + isCTAClicked);
        }
    }

    @Override
    public void onAdEnd(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - InterAd] onAdEnd");
        }

        if (network.interstitialCallback != null) {
            network.interstitialCallback.onClose(new JSONObject());
            // Cleared after onClose, so a second end or an error after it reports to nobody.
            network.interstitialCallback = null;
        }

        // Starts the next interstitial load right after the close, whether the play ended normally
        // or through onError.
        network.loadInterAds();
    }

    @Override
    public void onAdClick(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - InterAd] onAdClick");
        }

        if (network.interstitialCallback != null) {
            network.interstitialCallback.onClick(new JSONObject());
        }
    }

    @Override
    public void onAdRewarded(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - InterAd] onAdRewarded");
        }
    }

    @Override
    public void onAdLeftApplication(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - InterAd] onAdLeftApplication");
        }
    }

    /**
     * No onAdEnd follows a failed play, so it is handled as one here.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - InterAd] onError :" + exception.getLocalizedMessage());
        }

        onAdEnd(placementId);
    }

    @Override
    public void onAdViewed(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - InterAd] onAdViewed");
        }
    }
}
