package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

import app.bridge.ads.AdManager;

/**
 * One mediated ad network. The adapter and its SDK listeners share the state below; AdManager reads
 * the ready flags to choose the network that shows.
 */
public abstract class AdNetwork {

    /**
     * A network's settings as shipped in ad_settings.json. An empty id leaves that format idle.
     */
    public static class Config {
        final JSONObject json;
        final String appId;
        final String appKey;
        final String bannerId;
        final String interstitialId;
        final String nativeId;
        final String rewardId;
        final String splashId;
        final boolean debug;

        Config(JSONObject json) {
            this.json = json;
            appId = json.optString("appId");
            appKey = json.optString("appKey");
            bannerId = json.optString("bannerId");
            interstitialId = json.optString("interstitialId");
            nativeId = json.optString("nativeId");
            rewardId = json.optString("rewardId");
            splashId = json.optString("splashId");
            debug = json.optBoolean("debug");
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }

    Activity activity;
    Config config;
    boolean isDebug;
    boolean initialized;

    boolean bannerWanted;
    public boolean bannerLoaded;
    boolean bannerLoading;
    public boolean interReady;
    boolean interLoading;
    boolean videoReady;
    boolean videoLoading;
    public boolean nativeLoaded;
    boolean nativeLoading;
    boolean rewardGranted;

    AdManager.AdEventCallback bannerCallback;
    AdManager.AdEventCallback interstitialCallback;
    AdManager.AdEventCallback rewardCallback;
    AdManager.AdEventCallback nativeCallback;

    public abstract String getName();

    public abstract boolean isEnabled();

    /**
     * Takes the activity and this network's settings; adapters then start their SDK.
     */
    public void initialize(Activity activity) {
        this.activity = activity;
        config = new Config(AdManager.getInstance().getSettings(getName()));
        isDebug = config.debug;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public abstract boolean isVideoReady();

    /**
     * Starts the loads of every format but the splash, which shows itself once loaded.
     */
    public void preloadAds() {
        loadBannerAds();
        loadInterAds();
        loadRewardAds();
        loadNativeAds();
    }

    public void loadBannerAds() {
    }

    public abstract void loadInterAds();

    public abstract void loadRewardAds();

    public void loadNativeAds() {
    }

    public void loadSplashAds() {
    }

    public void showBanner(AdManager.AdEventCallback callback) {
    }

    public void hideBanner() {
    }

    public void showNative(ViewGroup target, AdManager.AdEventCallback callback) {
    }

    public void hideNative() {
    }

    public abstract void showInterstitial(AdManager.AdEventCallback callback);

    public abstract void showVideo(AdManager.AdEventCallback callback);

    /**
     * Removes this network's splash from the screen and tells whether one was there.
     */
    public boolean hideSplash() {
        return false;
    }
}
