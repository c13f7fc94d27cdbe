/*
 * Maps rewarded video SDK events onto the adapter's videoReady and videoLoading flags and onto
 * rewardCallback. During one view, the impression clears rewardGranted, completion sets it, and
 * the close report carries it as Status; the callback is then dropped and a new load starts. For
 * example, a video closed before onRewardedVideoCompleted fires reports Status false.
 */
package app.ads.mediation;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

import org.json.JSONObject;

/**
 * Passes Audience Network rewarded video events to the adapter's callback. The grant flag links
 * onRewardedVideoCompleted to the close report.
 */
class RewardAdListener implements RewardedVideoAdListener {
	final FacebookAdapter adapter;

	RewardAdListener(FacebookAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - VideoAd] onError" +
					" Code:" + error.getErrorCode() + " Msg:" + error.getErrorMessage());
		}

		// After an error nothing is ready and no load is running.
		adapter.videoReady = false;
		adapter.videoLoading = false;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - VideoAd] onAdLoaded");
		}

		adapter.videoReady = true;
		adapter.videoLoading = false;
	}

	@Override
	public void onAdClicked(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - VideoAd] onAdClicked");
		}

		if (adapter.rewardCallback != null) {
			adapter.rewardCallback.onClick(new JSONObject());
		}
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - VideoAd] onLoggingImpression");
		}

		// The impression starts a view, so a reward from an earlier view is not reported for it.
		adapter.rewardGranted = false;

		if (adapter.rewardCallback != null) {
			adapter.rewardCallback.onShow(new JSONObject());
		}
	}

	@Override
	public void onRewardedVideoCompleted() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - VideoAd] onRewardedVideoCompleted");
		}

		adapter.rewardGranted = true;
	}

	@Override
	public void onRewardedVideoClosed() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[Facebook - VideoAd] onRewardedVideoClosed");
		}

		if (adapter.rewardCallback != null) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("Status", adapter.rewardGranted);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Close is reported whether or not the video completed, so the caller decides the
			// reward from Status alone.
			adapter.rewardCallback.onClose(obj);
			adapter.rewardCallback = null;
		}

		// A rewarded video plays once, so a new load starts even when no callback was set.
		adapter.loadRewardAds();
	}
}
