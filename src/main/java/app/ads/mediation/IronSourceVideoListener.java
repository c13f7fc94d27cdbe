/*
 * Passes IronSource rewarded video events to the adapter. rewardGranted is cleared when an ad
 * opens and set when the reward event arrives. The close event reports it as Status to the stored
 * callback, which is then dropped, and availability changes update videoReady and clear
 * videoLoading.
 */
package app.ads.mediation;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.json.JSONObject;

class IronSourceVideoListener implements RewardedVideoListener {
	final IronSourceAdapter adapter;

	IronSourceVideoListener(IronSourceAdapter adapterObj) {
		adapter = adapterObj;
	}

	@Override
	public void onRewardedVideoAdClicked(Placement placement) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdClicked : " + placement);
		}

		if (adapter.rewardCallback != null) {
			adapter.rewardCallback.onClick(new JSONObject());
		}
	}

	@Override
	public void onRewardedVideoAdClosed() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdClosed");
		}

		if (adapter.rewardCallback != null) {
			JSONObject obj = new JSONObject();
			try {
				// Status holds only rewards that arrived before the close event; a reward reported
				// after the close is not included.
				obj.put("Status", adapter.rewardGranted);
			} catch (Exception e) {
				e.printStackTrace();
			}

			adapter.rewardCallback.onClose(obj);
			adapter.rewardCallback = null;
		}

		// This refreshes videoReady from the SDK rather than starting a load.
		adapter.loadRewardAds();
	}

	@Override
	public void onRewardedVideoAdEnded() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdEnded");
		}
	}

	@Override
	public void onRewardedVideoAdOpened() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdOpened");
		}

		// Clearing at open keeps a reward from an earlier view from carrying into this one.
		adapter.rewardGranted = false;

		if (adapter.rewardCallback != null) {
			adapter.rewardCallback.onShow(new JSONObject());
		}
	}

	@Override
	public void onRewardedVideoAdRewarded(Placement placement) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdRewarded : " + placement);
		}

		adapter.rewardGranted = true;
	}

	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError error) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdShowFailed : " + error.getErrorMessage());
		}

		// No close follows a failed show, so it is handled as one here, with no reward.
		adapter.rewardGranted = false;
		onRewardedVideoAdClosed();
	}

	@Override
	public void onRewardedVideoAdStarted() {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAdStarted");
		}
	}

	@Override
	public void onRewardedVideoAvailabilityChanged(boolean available) {
		if (adapter.isDebug) {
			Log.i("AdManager", "[IronSource - VideoAd] onRewardedVideoAvailabilityChanged : " + available);
		}

		// Clearing videoLoading lets isVideoReady and loadRewardAds query the SDK again on their
		// next call.
		adapter.videoReady = available;
		adapter.videoLoading = false;
	}
}
