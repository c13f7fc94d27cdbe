/*
 * Adapts the TopOn SDK to the shared AdNetwork contract and registers one instance with AdManager
 * when the class is first initialized. initialize must run first: the SDK is started and
 * initialized set only when appId and appKey are both non-empty, and every load method returns
 * early until then. Each show method stores the caller's callback in a shared field, then either
 * displays a ready ad or starts a load. The four listener classes read those callbacks and the
 * loading and ready flags on this object and update them as SDK events arrive. After an
 * interstitial or rewarded close they call the matching load method again.
 */
package app.ads.mediation;

import app.bridge.ViewUtils;
import app.bridge.ads.AdManager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopOnAdNetwork extends AdNetwork {
    static {
        // auto register
        AdManager.getInstance().addNetwork(new TopOnAdNetwork());
    }

    private static final String NAME = "TopOn";
    /**
     * Package-private so TopOnSplashListener can call show on it once its load finishes.
     */
    ATSplashAd splashAd;
    /**
     * Created by TopOnSplashListener on the first loaded splash and null before that; hideSplash
     * treats null or a container without a parent as nothing to remove.
     */
    FrameLayout splashContainer;
    /**
     * Replaced by a new view on every loadBannerAds call and destroyed in onDestroy.
     */
    private ATBannerView bannerView;
    private ATInterstitial interstitial;
    private ATRewardVideoAd rewardVideo;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void initialize(Activity activity) {
        super.initialize(activity);

        // The integration check runs only when isDebug is set, next to the config dump.
        if (isDebug) {
            Log.i("AdManager", "[TopOn] Init Ad - " + config.toString());
            ATSDK.integrationChecking(activity);
        }

        // With either credential null or empty, the SDK is not started here and this method does
        // not set initialized.
        if (config.appId != null && !config.appId.isEmpty() &&
                config.appKey != null && !config.appKey.isEmpty()) {
            ATSDK.init(activity, config.appId, config.appKey);
            initialized = true;
        }
    }

    @Override
    public void showBanner(AdManager.AdEventCallback callback) {
        if (isDebug) {
            Log.i("AdManager", "[TopOn] showBanner");
        }
        // The intent is recorded even when no view exists yet and only a load gets started.
        bannerWanted = true;
        bannerCallback = callback;

        // An existing view is attached at once, whether or not its ad has finished loading. It is
        // first removed from any old parent, because Android rejects adding a view that already
        // has one.
        if (bannerView != null) {
            ViewUtils.removeFromParent(bannerView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // Full width, wrapped height, pinned to the bottom centre on top of the activity's
            // content.
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            activity.addContentView(bannerView, params);
            bannerView.setVisibility(View.VISIBLE);

            if (bannerCallback != null) {
                bannerCallback.onShow(new JSONObject());
            }
        } else {
            // With no view, onShow is not called from here; loadBannerAds itself returns early
            // when a load is running or the banner id is empty.
            loadBannerAds();
        }
    }

    @Override
    public void hideBanner() {
        if (isDebug) {
            Log.i("AdManager", "[TopOn] hideBanner");
        }
        bannerWanted = false;

        // The visibility check makes a repeated hide do nothing, since the first hide sets the
        // view to GONE.
        if (bannerView != null && bannerView.getVisibility() == View.VISIBLE) {
            ViewUtils.removeFromParent(bannerView);
            bannerView.setVisibility(View.GONE);
            if (bannerCallback != null) {
                bannerCallback.onClose(new JSONObject());
                bannerCallback = null;
            }
            // A fresh view is requested so the next showBanner has one to attach; loadBannerAds
            // destroys this hidden one first.
            loadBannerAds();
        }
    }

    @Override
    public void showInterstitial(AdManager.AdEventCallback eventCallback) {
        if (isDebug) {
            Log.i("AdManager", "[TopOn] showInter");
        }
        // When no ad is ready, this call only starts a load. The stored callback stays set and
        // receives the events of the next interstitial that is shown.
        interstitialCallback = eventCallback;

        if (interstitial != null && interstitial.isAdReady()) {
            interstitial.show(activity);
        } else {
            loadInterAds();
        }
    }

    @Override
    public void showVideo(AdManager.AdEventCallback eventCallback) {
        if (isDebug) {
            Log.i("AdManager", "[TopOn] showVideo");
        }
        rewardCallback = eventCallback;

        if (rewardVideo != null && rewardVideo.isAdReady()) {
            // Cleared before showing so a reward from an earlier play cannot reach this play's
            // close report; TopOnRewardVideoListener sets it again on onReward.
            rewardGranted = false;
            rewardVideo.show(activity);
        } else {
            loadRewardAds();
        }
    }

    @Override
    public boolean isVideoReady() {
        if (isDebug) {
            Log.i("AdManager", "[TopOn] isVideoReady:" + videoReady);
        }
        if (!initialized) {
            return false;
        }
        // A readiness query also restarts loading when nothing is loaded or loading, for example
        // after a failed load left both flags false. The value returned is the state before that
        // new load finishes, so that call still answers false.
        if (rewardVideo == null || (!videoReady && !videoLoading)) {
            loadRewardAds();
        }
        return videoReady;
    }

    @Override
    public void onDestroy() {
        if (isDebug) {
            Log.i("AdManager", "[TopOn] onDestroy");
        }

        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void loadSplashAds() {
        if (!initialized) {
            return;
        }

        if (isDebug) {
            Log.i("AdManager", "[TopOn] loadSplashAds");
        }

        // The ad is only loaded here; TopOnSplashListener places it once the load finishes. An
        // empty splashId does nothing.
        if (!TextUtils.isEmpty(config.splashId)) {
            splashAd = new ATSplashAd(activity, config.splashId, new TopOnSplashListener(this));
            splashAd.loadAd();
        }
    }

    @Override
    public void loadBannerAds() {
        // While bannerLoading is true a second call is ignored, so only one banner request is in
        // flight.
        if (!initialized || bannerLoading) {
            return;
        }

        if (isDebug) {
            Log.i("AdManager", "[TopOn] loadBannerAds");
        }

        if (config.bannerId == null || config.bannerId.isEmpty()) {
            return;
        }

        // The old view is destroyed before it is replaced, so at most one banner view is held.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        bannerView = new ATBannerView(activity);
        // Hidden until showBanner places it, so hideBanner reports no close for it before.
        bannerView.setVisibility(View.GONE);
        bannerView.setPlacementId(config.bannerId);
        bannerView.setBannerAdListener(new TopOnBannerListener(this));
        bannerLoading = true;
        bannerLoaded = false;

        // Adaptive banner settings go in as local extras, with the width set to the full display
        // width in pixels, for example 1080 on a screen 1080 pixels wide.
        Map<String, Object> localParams = new HashMap<String, Object>();
        localParams.put("adaptive_type", 0);
        localParams.put("adaptive_orientation", 0);

        int displayWidth = activity.getResources().getDisplayMetrics().widthPixels;
        localParams.put("adaptive_width", displayWidth);
        bannerView.setLocalExtra(localParams);

        bannerView.loadAd();
    }

    @Override
    public void loadInterAds() {
        if (!initialized || interLoading) {
            return;
        }

        if (isDebug) {
            Log.i("AdManager", "[TopOn] loadInterAds");
        }

        if (config.interstitialId == null || config.interstitialId.isEmpty()) {
            return;
        }

        // A new interstitial object is built for each load, and its listener is attached before
        // load() so the loaded and failed events reach interReady and interLoading.
        interstitial = new ATInterstitial(activity, config.interstitialId);
        interstitial.setAdListener(new TopOnInterstitialListener(this));
        // Set before load() so any loadInterAds call made before the listener reports back returns
        // early.
        interLoading = true;
        interReady = false;
        interstitial.load();
    }

    @Override
    public void loadRewardAds() {
        if (!initialized || videoLoading) {
            return;
        }

        if (isDebug) {
            Log.i("AdManager", "[TopOn] loadRewardAds");
        }

        if (config.rewardId == null || config.rewardId.isEmpty()) {
            return;
        }

        // As with interstitials, each load builds a new ad object with its listener attached
        // before load() is called.
        rewardVideo = new ATRewardVideoAd(activity, config.rewardId);
        rewardVideo.setAdListener(new TopOnRewardVideoListener(this));

        videoReady = false;
        videoLoading = true;
        rewardVideo.load();
    }

    @Override
    public boolean hideSplash() {
        // Returns false when no splash container was ever created, or when it was already removed
        // by a click or dismiss, so the caller can tell whether anything was covering the screen.
        if (splashContainer == null || splashContainer.getParent() == null) {
            return false;
        }
        ViewUtils.removeFromParent(splashContainer);
        return true;
    }
}
