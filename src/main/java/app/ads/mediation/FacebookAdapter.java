/*
 * Adapts the Facebook Audience Network SDK to the AdNetwork interface for banner, interstitial,
 * rewarded video and native ads. A static block registers one instance with the AdManager
 * singleton. Each load method builds a fresh SDK object from the matching config id, attaches a
 * listener that receives this adapter, sets the loading flag and starts the load. The show methods
 * display a loaded object or fall back to loading one. Callbacks passed to the show methods are
 * kept in fields, so the hide methods and listeners can report onShow, onClick and onClose later,
 * and onDestroy releases each SDK object it holds.
 */
package app.ads.mediation;

import app.bridge.ViewUtils;
import app.bridge.ads.AdManager;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FacebookAdapter extends AdNetwork {
	private static final String NETWORK_NAME = "Facebook";

	static {
		// Runs when the class is first initialised, not when an instance is created, so this
		// network is registered only once something loads the class.
		AdManager.getInstance().addNetwork(new FacebookAdapter());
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
		}

		// This runs after super.initialize, and only then are config and activity read.
		AudienceNetworkAds.initialize(this.activity);
	}

	@Override
	public void onDestroy() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] onDestroy");
		}

		// Each object is destroyed and nulled, so a later load or show starts from a new SDK
		// object instead of a released one.
		if (bannerAd != null) {
			bannerAd.destroy();
			bannerAd = null;
		}

		if (interstitialAd != null) {
			interstitialAd.destroy();
			interstitialAd = null;
		}

		if (rewardedAd != null) {
			rewardedAd.destroy();
			rewardedAd = null;
		}

		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
	}

	@Override
	public boolean isVideoReady() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] isVideoReady:" + videoReady);
		}

		// A null rewardedAd, or one that is neither ready nor loading, starts a load without
		// waiting for it. When that load starts, loadRewardAds clears videoReady first, so this
		// call returns false and only later calls can see the result.
		if (rewardedAd == null || (!videoReady && !videoLoading)) {
			loadRewardAds();
		}

		return videoReady;
	}

	@Override
	public void loadBannerAds() {
		// The loading flag blocks a second concurrent request. With a null or empty bannerId the
		// method returns before touching any state, so bannerAd stays as it was; the other three
		// load methods follow the same pattern.
		if (bannerLoading) return;

		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] loadBannerAds");
		}

		if (this.config.bannerId == null || this.config.bannerId.isEmpty()) return;

		bannerAd = new AdView(activity, this.config.bannerId, AdSize.BANNER_HEIGHT_50);
		AdView.AdViewLoadConfig loadAdConfig = bannerAd.buildLoadAdConfig()
				.withAdListener(new BannerAdListener(this))
				.build();

		// The flags are set before loadAd, so a listener callback that arrives during or after the
		// call is not overwritten by them.
		bannerLoaded = false;
		bannerLoading = true;
		bannerAd.loadAd(loadAdConfig);
	}

	@Override
	public void loadInterAds() {
		if (interLoading) return;

		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] loadInterAds");
		}

		if (this.config.interstitialId == null || this.config.interstitialId.isEmpty()) return;

		interstitialAd = new InterstitialAd(activity, this.config.interstitialId);
		InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
				.withAdListener(new InterAdListener(this))
				.build();

		interReady = false;
		interLoading = true;
		interstitialAd.loadAd(loadAdConfig);
	}

	@Override
	public void loadNativeAds() {
		if (nativeLoading) return;

		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] loadNativeAds");
		}

		if (this.config.nativeId == null || this.config.nativeId.isEmpty()) return;

		nativeAd = new NativeAd(activity, this.config.nativeId);
		NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
				.withAdListener(new NativeAdListener(this))
				.build();

		nativeLoaded = false;
		nativeLoading = true;
		nativeAd.loadAd(loadAdConfig);
	}

	@Override
	public void loadRewardAds() {
		if (videoLoading) return;

		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] loadRewardAds");
		}

		if (this.config.rewardId == null || this.config.rewardId.isEmpty()) return;

		rewardedAd = new RewardedVideoAd(activity, this.config.rewardId);
		RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = rewardedAd.buildLoadAdConfig()
				.withAdListener(new RewardAdListener(this))
				.build();

		videoReady = false;
		videoLoading = true;
		rewardedAd.loadAd(loadAdConfig);
	}

	@Override
	public void hideBanner() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] hideBanner");
		}

		// bannerWanted is cleared even when no banner is visible, so it no longer records a show
		// request.
		bannerWanted = false;
		// Acting only on a visible banner keeps onClose to one call per show. The AdView is then
		// reloaded in place with loadAd() and no config, so showBanner can place it again.
		if (bannerAd != null && bannerAd.getVisibility() == View.VISIBLE) {
			ViewUtils.removeFromParent(bannerAd);
			bannerAd.setVisibility(View.GONE);

			if (bannerCallback != null) {
				bannerCallback.onClose(new JSONObject());
				bannerCallback = null;
			}

			bannerLoaded = false;
			bannerLoading = true;
			bannerAd.loadAd();
		}
	}

	@Override
	public void hideNative() {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] hideNative");
		}

		// Only a container set by showNative is torn down. The native ad is destroyed rather than
		// reused, so loadNativeAds must build a new one before the next show.
		if (nativeContainer != null) {
			nativeContainer.setVisibility(View.GONE);
			nativeContainer.removeAllViews();
			ViewUtils.removeFromParent(nativeContainer);
			nativeContainer = null;

			if (nativeAd != null) {
				nativeAd.destroy();
				nativeAd = null;
			}

			if (nativeCallback != null) {
				nativeCallback.onClose(new JSONObject());
				nativeCallback = null;
			}

			loadNativeAds();
		}
	}

	@Override
	public void showBanner(final AdManager.AdEventCallback callback) {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] showBanner");
		}

		// The request and callback are stored before the null check, so a show that has to load
		// first still has them.
		bannerWanted = true;
		this.bannerCallback = callback;
		if (bannerAd != null) {
			// Detaching first avoids adding a view that still has a parent, which Android rejects.
			// The banner spans the width at the bottom of the content, and no onShow is sent from
			// here.
			ViewUtils.removeFromParent(bannerAd);
			FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

			activity.addContentView(bannerAd, bannerParams);
			bannerAd.setVisibility(View.VISIBLE);
		} else {
			loadBannerAds();
		}
	}

	@Override
	public void showNative(ViewGroup target, final AdManager.AdEventCallback callback) {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] showNative");
		}

		// The target and callback are stored even when nothing is loaded, so a later hideNative
		// still clears this target and reports onClose.
		nativeContainer = target;
		this.nativeCallback = callback;
		if (nativeAd != null && nativeLoaded) {
			// Unregistering and clearing first lets the same ad be shown again in a container that
			// already holds its old views.
			nativeAd.unregisterView();
			nativeContainer.removeAllViews();
			nativeContainer.setVisibility(View.VISIBLE);

			FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			mediaViewParams.gravity = Gravity.CENTER;

			MediaView mediaView = new MediaView(activity);
			nativeContainer.addView(mediaView, mediaViewParams);

			FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			infoParams.gravity = Gravity.END|Gravity.BOTTOM;

			// adHolder is created only to build the AdOptionsView and is never added to the
			// container.
			NativeAdLayout adHolder = new NativeAdLayout(activity);
			AdOptionsView optionsView = new AdOptionsView(activity, nativeAd, adHolder);
			nativeContainer.addView(optionsView, infoParams);

			// Only the container itself is listed as clickable, so a tap anywhere on it counts as
			// a click on the ad.
			List<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeContainer);

			nativeAd.registerViewForInteraction(nativeContainer, mediaView, clickableViews);

			if (nativeCallback != null) {
				nativeCallback.onShow(new JSONObject());
			}
		} else {
			loadNativeAds();
		}
	}

	@Override
	public void showInterstitial(final AdManager.AdEventCallback callback) {
		if (isDebug) {
			Log.i("AdManager", "[" + NETWORK_NAME + "] showInter");
		}

		this.interstitialCallback = callback;
		if (interstitialAd != null) {
			// An existing object that is not loaded or has been invalidated is reloaded with
			// loadAd() and no config, and this call then shows nothing.
			if (!interstitialAd.isAdLoaded() || interstitialAd.isAdInvalidated()) {
				interLoading = true;
				interstitialAd.loadAd();
			} else {
				interstitialAd.show();
			}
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
		// Shows only a loaded ad that is still valid. Otherwise it asks for a load, which
		// loadRewardAds skips while one is already running.
		if (rewardedAd != null && rewardedAd.isAdLoaded() && !rewardedAd.isAdInvalidated()) {
			rewardedAd.show();
		} else {
			loadRewardAds();
		}
	}

	/**
	 * These three are package-private, unlike rewardedAd and nativeAd, so other classes in this
	 * package can reach them.
	 */
	AdView bannerAd;
	InterstitialAd interstitialAd;
	private RewardedVideoAd rewardedAd;
	private NativeAd nativeAd;
	ViewGroup nativeContainer;
}
