/*
 * Turns interstitial SDK callbacks into two kinds of updates: changes to the adapter's interReady
 * and interLoading flags, which AdManager reads, and onClick, onShow and onClose reports on the
 * callback that showInterstitial stored. Both a load error and a successful load clear
 * interLoading, so the adapter is never left marked as loading.
 */
package app.ads.mediation;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import org.json.JSONObject;

/**
 * Passes Audience Network interstitial events to the adapter's callback and loads the next one
 * when it is dismissed.
 */
class InterAdListener implements InterstitialAdListener {
	final FacebookAdapter adapter;

	InterAdListener(FacebookAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - InterAd] onError" +
					" Code:" + error.getErrorCode() + " Msg:" + error.getErrorMessage());
		}

		// A failed load leaves nothing to show, and the load is over.
		adapter.interReady = false;
		adapter.interLoading = false;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - InterAd] onAdLoaded");
		}

		adapter.interReady = true;
		adapter.interLoading = false;
	}

	@Override
	public void onAdClicked(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - InterAd] onAdClicked");
		}

		if (adapter.interstitialCallback != null) {
			adapter.interstitialCallback.onClick(new JSONObject());
		}
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - InterAd] onLoggingImpression");
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - InterAd] onInterstitialDisplayed");
		}

		// The display, not the impression log, counts as the show here; onLoggingImpression only
		// logs.
		if (adapter.interstitialCallback != null) {
			adapter.interstitialCallback.onShow(new JSONObject());
		}
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - InterAd] onInterstitialDismissed");
		}

		if (adapter.interstitialCallback != null) {
			adapter.interstitialCallback.onClose(new JSONObject());
			// The callback belongs to one show, so it is dropped after close. A later click or
			// close then finds null and reports nothing.
			adapter.interstitialCallback = null;
		}

		// An interstitial shows once, so the next one is loaded.
		adapter.loadInterAds();
	}
}
