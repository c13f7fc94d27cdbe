/*
 * Relays TopOn interstitial events to the TopOnAdNetwork that created it. Load results update the
 * shared interReady and interLoading flags. Show, click and close go to the network's current
 * interstitialCallback. On close the callback is cleared after onClose and a new load is started.
 * Video start, end and error events are only logged.
 */
package app.ads.mediation;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

import org.json.JSONObject;

class TopOnInterstitialListener implements ATInterstitialListener {
    final TopOnAdNetwork network;

    TopOnInterstitialListener(TopOnAdNetwork network) {
        this.network = network;
    }

    @Override
    public void onInterstitialAdLoaded() {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - InterAd] onInterstitialAdLoaded");
        }

        // While interLoading is true, loadInterAds returns early; clearing it here lets the next
        // request through.
        network.interReady = true;
        network.interLoading = false;
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - InterAd] onInterstitialAdLoadFail :" + adError.getDesc());
        }

        // Both flags end up false after a failure, so the next showInterstitial or close starts a
        // fresh load instead of waiting.
        network.interReady = false;
        network.interLoading = false;
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - InterAd] onInterstitialAdClicked");
        }

        if (network.interstitialCallback != null) {
            network.interstitialCallback.onClick(new JSONObject());
        }
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - InterAd] onInterstitialAdShow");
        }

        if (network.interstitialCallback != null) {
            network.interstitialCallback.onShow(new JSONObject());
        }
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - InterAd] onInterstitialAdClose");
        }

        if (network.interstitialCallback != null) {
            network.interstitialCallback.onClose(new JSONObject());
            // Nulling the callback after onClose means a close with no new show in between reports
            // to nobody.
            network.interstitialCallback = null;
        }

        // Reloading right away gives the next showInterstitial a chance to find isAdReady true.
        // loadInterAds replaces the interstitial object.
        network.loadInterAds();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - InterAd] onInterstitialAdVideoStart");
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - InterAd] onInterstitialAdVideoEnd");
        }
    }

    /**
     * Only logged: the flags and the callback keep their values.
     */
    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - InterAd] onInterstitialAdVideoError : " + adError.getDesc());
        }
    }
}
