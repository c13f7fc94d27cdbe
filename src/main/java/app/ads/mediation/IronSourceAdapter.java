/*
 * Adapts the static IronSource SDK to the AdNetwork interface for banner, interstitial and
 * rewarded video ads. initialize registers the interstitial and rewarded listeners, creates the
 * retry handler and starts the SDK; only then is initialized set, and every load method checks
 * that flag. The listener classes write the loading flags, ready flags and callbacks held here. A
 * failed interstitial load goes from the listener to tryLoadInterAds, whose Timer fires
 * InterRetryTask. That task posts MSG_LOAD_INTER to InterLoadHandler, which calls loadInterAds
 * again.
 */
package app.ads.mediation;

import app.bridge.ViewUtils;
import app.bridge.ads.AdManager;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.Timer;

import org.json.JSONObject;

public class IronSourceAdapter extends AdNetwork {
	private static final String NETWORK_NAME = "IronSource";
	/**
	 * Message code shared by InterRetryTask, which sends it, and InterLoadHandler, which handles
	 * it.
	 */
	static final int MSG_LOAD_INTER = 100;

	static {
		AdManager.getInstance().addNetwork(new IronSourceAdapter());
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public String getName() {
		return NETWORK_NAME;
	}

	@Override
	public void initialize(Activity activity) {
		super.initialize(activity);
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] Init Ad - " + this.config.toString());
			IronSource.setAdaptersDebug(true);
		}

		// Without an app key nothing is registered and initialized is not set here, so the load
		// methods skip their work.
		if (this.config.appKey == null || this.config.appKey.isEmpty()) return;

		IronSource.setInterstitialListener(new IronSourceInterListener(this));
		IronSource.setRewardedVideoListener(new IronSourceVideoListener(this));
		// Created before IronSource.init, so the handler exists before any interstitial failure
		// can schedule a retry through it.
		handler = new InterLoadHandler(this);

		// Starting at zero makes the first retry wait 2 s.
		retryCount = 0;
		IronSource.init(this.activity, this.config.appKey, IronSource.AD_UNIT.INTERSTITIAL,
				IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
		initialized = true;
	}

	@Override
	public void onPause() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] onPause");
		}

		IronSource.onPause(activity);
	}

	@Override
	public void onResume() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] onResume");
		}

		IronSource.onResume(activity);
	}

	@Override
	public void onDestroy() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] onDestroy");
		}

		// Cancelling the timer first means no retry message is posted after destroy.
		stopTryLoadInterAds();
		if (bannerLayout != null) {
			IronSource.destroyBanner(bannerLayout);
			bannerLayout = null;
		}
	}

	@Override
	public boolean isVideoReady() {
		// Read from the SDK on each call rather than taken from the cached flag, which the
		// availability listener also writes.
		videoReady = IronSource.isRewardedVideoAvailable();
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] isVideoReady:" + videoReady);
		}

		if (!videoReady && !videoLoading) {
			loadRewardAds();
		}

		return videoReady;
	}

	@Override
	public void loadBannerAds() {
		if (initialized && !bannerLoading) {
			if (isDebug) {
				Log.i("AdManager", "[" + NETWORK_NAME + "] loadBannerAds");
			}

			// Each load destroys any previous layout and creates a new one, so a reload after
			// hideBanner discards the hidden banner.
			if (bannerLayout != null) {
				IronSource.destroyBanner(bannerLayout);
				bannerLayout = null;
			}

			bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
			// Hidden until showBanner places it, so hideBanner reports no close for it before.
			bannerLayout.setVisibility(View.GONE);
			bannerLayout.setBannerListener(new IronSourceBannerListener(this));

			bannerLoaded = false;
			bannerLoading = true;
			IronSource.loadBanner(bannerLayout);
		}
	}

	@Override
	public void loadInterAds() {
		if (initialized && !interLoading) {
			if (isDebug) {
				Log.i("AdManager", "[" + NETWORK_NAME + "] loadInterAds");
			}

			interLoading = true;
			interReady = false;
			IronSource.loadInterstitial();
		}
	}

	@Override
	public void loadRewardAds() {
		if (initialized && !videoLoading) {
			if (isDebug) {
				Log.i("AdManager", "[" + NETWORK_NAME + "] loadRewardAds");
			}

			// No load is requested here. The method only copies the SDK's current availability
			// into videoReady and clears videoLoading; later changes arrive through the rewarded
			// listener.
			videoReady = IronSource.isRewardedVideoAvailable();
			videoLoading = false;
		}
	}

	@Override
	public void hideBanner() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] hideBanner");
		}

		bannerWanted = false;
		// onClose fires only for a visible banner, once per show. loadBannerAds then replaces the
		// removed layout with a new one.
		if (bannerLayout != null && bannerLayout.getVisibility() == View.VISIBLE) {
			ViewUtils.removeFromParent(bannerLayout);
			bannerLayout.setVisibility(View.GONE);

			if (bannerCallback != null) {
				bannerCallback.onClose(new JSONObject());
				bannerCallback = null;
			}

			loadBannerAds();
		}
	}

	@Override
	public void showBanner(final AdManager.AdEventCallback callback) {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] showBanner");
		}

		bannerWanted = true;
		this.bannerCallback = callback;
		if (bannerLayout != null) {
			ViewUtils.removeFromParent(bannerLayout);
			DisplayMetrics outMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
			// This converts a 50dp banner to pixels. With 2.75, 50 × 2.75 = 137.5 becomes 137 px.
			int height = (int) (50f * outMetrics.density);

			FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, height);
			bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			activity.addContentView(bannerLayout, bannerParams);
			bannerLayout.setVisibility(View.VISIBLE);
			// onShow is reported as soon as the layout is placed, whether or not its banner has
			// finished loading.
			if (bannerCallback != null) {
				bannerCallback.onShow(new JSONObject());
			}
		} else {
			loadBannerAds();
		}
	}

	@Override
	public void showInterstitial(final AdManager.AdEventCallback callback) {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] showInter");
		}

		this.interstitialCallback = callback;
		// Readiness comes from the SDK, not from interReady.
		if (IronSource.isInterstitialReady()) {
			IronSource.showInterstitial();
		} else {
			loadInterAds();
		}
	}

	@Override
	public void showVideo(final AdManager.AdEventCallback callback) {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] showVideo");
		}

		this.rewardCallback = callback;
		if (IronSource.isRewardedVideoAvailable()) {
			IronSource.showRewardedVideo();
		} else {
			loadRewardAds();
		}
	}

	final void tryLoadInterAds() {
		// Cancelling any pending timer first keeps at most one retry scheduled at a time.
		stopTryLoadInterAds();

		if (retryCount < 5) {
			retryCount++;
			if (isDebug) {
				Log.i("AdManager", "[" + NETWORK_NAME + "] tryLoadInterAds : " + retryCount);
			}
			retryTimer = new Timer();
			// The delay is 2^retryCount seconds: 2, 4, 8, 16 and then 32 s. After the fifth,
			// retries stop until onInterstitialAdReady resets retryCount.
			int timeout = (int) Math.pow(2, retryCount) * 1000;
			retryTimer.schedule(new InterRetryTask(this), timeout);
		}
	}

	final void stopTryLoadInterAds() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] stopTryLoadInterAds");
		}

		if (retryTimer != null) {
			retryTimer.cancel();
			retryTimer = null;
		}
	}

	IronSourceBannerLayout bannerLayout;
	/**
	 * These are package-private: the interstitial listener resets retryCount, and InterRetryTask
	 * posts to handler.
	 */
	int retryCount;
	Handler handler;
	private Timer retryTimer;
}
