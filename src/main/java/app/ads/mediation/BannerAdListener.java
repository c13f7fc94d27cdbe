package app.ads.mediation;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import org.json.JSONObject;

/**
 * Passes Audience Network banner events to the adapter. Each banner load gets its own instance.
 */
class BannerAdListener implements AdListener {
	final FacebookAdapter adapter;

	BannerAdListener(FacebookAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - BannerAd] onError" +
					" Code:" + error.getErrorCode() + " Msg:" + error.getErrorMessage());
		}

		adapter.bannerLoaded = false;
		adapter.bannerLoading = false;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - BannerAd] onAdLoaded");
		}

		adapter.bannerLoaded = true;
		adapter.bannerLoading = false;
		// A banner asked for before it loaded is shown now.
		if (adapter.bannerWanted) {
			adapter.showBanner(adapter.bannerCallback);
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - BannerAd] onAdClicked");
		}

		if (adapter.bannerCallback != null) {
			adapter.bannerCallback.onClick(new JSONObject());
		}
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - BannerAd] onLoggingImpression");
		}

		// showBanner reports nothing itself; the impression is the banner's show.
		if (adapter.bannerCallback != null) {
			adapter.bannerCallback.onShow(new JSONObject());
		}
	}
}
