/*
 * Passes IronSource interstitial events to the adapter's flags and stored callback, and drives the
 * retry chain. A load failure schedules a delayed retry, and a ready ad resets the retry count. A
 * close or a failed show reports onClose and asks for the next ad.
 */
package app.ads.mediation;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import org.json.JSONObject;

class IronSourceInterListener implements InterstitialListener {
	final IronSourceAdapter adapter;

	IronSourceInterListener(IronSourceAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void onInterstitialAdClicked() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdClicked");
		}

		if (adapter.interstitialCallback != null) {
			adapter.interstitialCallback.onClick(new JSONObject());
		}
	}

	@Override
	public void onInterstitialAdClosed() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdClosed");
		}

		// The callback is cleared after onClose, so one show reports one close.
		if (adapter.interstitialCallback != null) {
			adapter.interstitialCallback.onClose(new JSONObject());
			adapter.interstitialCallback = null;
		}

		adapter.loadInterAds(); // 광고를 한번 보여주고 없애므로 다음광고 로드
	}

	@Override
	public void onInterstitialAdLoadFailed(IronSourceError error) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdLoadFailed" +
					" Code:" + error.getErrorCode() + " Msg:" + error.getErrorMessage());
		}
		adapter.interReady = false;
		adapter.interLoading = false;
		// interLoading is cleared first because loadInterAds, which the retry calls later, returns
		// at once while that flag is set.
		adapter.tryLoadInterAds();
	}

	@Override
	public void onInterstitialAdOpened() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdOpened");
		}
	}

	@Override
	public void onInterstitialAdReady() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdReady");
		}

		adapter.interReady = true;
		adapter.interLoading = false;
		// Resetting the count and cancelling the timer ends the retry chain, so a later failure
		// starts again at the shortest delay.
		adapter.retryCount = 0;
		adapter.stopTryLoadInterAds();
	}

	@Override
	public void onInterstitialAdShowFailed(IronSourceError error) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdShowFailed : " + error.getErrorMessage());
		}

		// No close follows a failed show, so it is handled as one here.
		onInterstitialAdClosed();
	}

	@Override
	public void onInterstitialAdShowSucceeded() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - InterAd] onInterstitialAdShowSucceeded");
		}

		if (adapter.interstitialCallback != null) {
			adapter.interstitialCallback.onShow(new JSONObject());
		}
	}
}
