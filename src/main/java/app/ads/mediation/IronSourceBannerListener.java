/*
 * Passes IronSource banner events to the adapter. Load results update bannerLoaded and
 * bannerLoading, clicks reach the stored banner callback, and a load that finishes while a banner
 * is wanted displays it through showBanner.
 */
package app.ads.mediation;

import android.util.Log;
import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import org.json.JSONObject;

class IronSourceBannerListener implements BannerListener {
	final IronSourceAdapter adapter;

	IronSourceBannerListener(IronSourceAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void onBannerAdClicked() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - BannerAd] onAdClicked");
		}

		if (adapter.bannerCallback != null) {
			adapter.bannerCallback.onClick(new JSONObject());
		}
	}

	@Override
	public void onBannerAdLeftApplication() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - BannerAd] onBannerAdLeftApplication");
		}
	}

	@Override
	public void onBannerAdLoadFailed(IronSourceError error) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - BannerAd] onBannerAdLoadFailed" +
					" Code:" + error.getErrorCode() + " Msg:" + error.getErrorMessage());
		}

		adapter.bannerLoaded = false;
		// No retry is made here. Clearing bannerLoading lets the next loadBannerAds call go ahead.
		adapter.bannerLoading = false;
	}

	@Override
	public void onBannerAdLoaded() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - BannerAd] onBannerAdLoaded");
		}

		adapter.bannerLoaded = true;
		adapter.bannerLoading = false;
		// A new layout starts as GONE, so a wanted banner is shown once it loads. A layout that is
		// already visible is not added a second time.
		if (adapter.bannerWanted && adapter.bannerLayout.getVisibility() != View.VISIBLE) {
			adapter.showBanner(adapter.bannerCallback);
		}
	}

	@Override
	public void onBannerAdScreenDismissed() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - BannerAd] onBannerAdScreenDismissed");
		}
	}

	@Override
	public void onBannerAdScreenPresented() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - BannerAd] onBannerAdScreenPresented");
		}
	}
}
