/*
 * Keeps the adapter's nativeLoaded and nativeLoading flags in step with the native ad SDK and
 * reports clicks to nativeCallback. When a load succeeds while nativeContainer holds a view,
 * showNative runs with that view and the stored callback, so no second call is needed.
 */
package app.ads.mediation;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import org.json.JSONObject;

/**
 * Passes Audience Network native ad events to the adapter. A container given before the ad loaded
 * is filled once it has.
 */
class NativeAdListener implements com.facebook.ads.NativeAdListener {
	final FacebookAdapter adapter;

	NativeAdListener(FacebookAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - NativeAd] onError" +
					" Code:" + error.getErrorCode() + " Msg:" + error.getErrorMessage());
		}

		// An error clears both flags, so the ad counts as neither loaded nor loading. A view
		// waiting in nativeContainer stays empty.
		adapter.nativeLoaded = false;
		adapter.nativeLoading = false;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - NativeAd] onAdLoaded");
		}

		adapter.nativeLoaded = true;
		adapter.nativeLoading = false;
		// A non-null container means a target is waiting for this ad.
		if (adapter.nativeContainer != null) {
			adapter.showNative(adapter.nativeContainer, adapter.nativeCallback);
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - NativeAd] onAdClicked");
		}

		if (adapter.nativeCallback != null) {
			adapter.nativeCallback.onClick(new JSONObject());
		}
	}

	/**
	 * Impressions are only logged; this listener sends no onShow.
	 */
	@Override
	public void onLoggingImpression(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - NativeAd] onLoggingImpression");
		}
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - NativeAd] onMediaDownloaded");
		}
	}
}
