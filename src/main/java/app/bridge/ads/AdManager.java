package app.bridge.ads;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.ads.mediation.AdNetwork;
import app.ads.mediation.FacebookAdapter;
import app.ads.mediation.IronSourceAdapter;
import app.ads.mediation.TopOnAdNetwork;
import app.ads.mediation.UnityAdNetwork;
import app.ads.mediation.VungleAdNetwork;
import app.bridge.ViewUtils;

/**
 * Mediates the ad networks. Each request goes to the first registered network whose ad is ready;
 * when none is, every network is asked to load one for the next request.
 */
public class AdManager {

    /**
     * Events of one ad, reported by the network that shows it.
     */
    public interface AdEventCallback {
        void onShow(JSONObject data);

        void onClose(JSONObject data);

        void onClick(JSONObject data);
    }

    private static AdManager instance;
    // Set by TopOnSplashListener, so only one splash is shown in a run.
    public boolean splashShown;
    private final List<AdNetwork> networks = new ArrayList<>();
    private AdEventCallback listener;
    private JSONObject settings = new JSONObject();

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void addNetwork(AdNetwork network) {
        if (network.isEnabled()) {
            networks.add(network);
        }
    }

    /**
     * Reads the networks' settings for appKey from the asset ad_settings.json, loads the adapters,
     * whose static blocks register them, and initialises each.
     */
    public void init(Activity activity, String appKey) {
        JSONObject all = ViewUtils.loadJson(activity, "ad_settings.json");
        JSONObject forKey = all != null ? all.optJSONObject(appKey) : null;
        settings = forKey != null ? forKey : new JSONObject();
        Class<?>[] adapters = {FacebookAdapter.class, IronSourceAdapter.class, TopOnAdNetwork.class,
                UnityAdNetwork.class, VungleAdNetwork.class};
        try {
            for (Class<?> adapter : adapters) {
                Class.forName(adapter.getName());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        for (AdNetwork network : networks) {
            network.initialize(activity);
        }
    }

    /**
     * One network's settings; empty when none ship, which leaves that network idle.
     */
    public JSONObject getSettings(String network) {
        JSONObject value = settings.optJSONObject(network);
        return value != null ? value : new JSONObject();
    }

    public void start() {
        for (AdNetwork network : networks) {
            network.preloadAds();
        }
    }

    public void pause() {
        for (AdNetwork network : networks) {
            network.onPause();
        }
    }

    public void resume() {
        for (AdNetwork network : networks) {
            network.onResume();
        }
    }

    public void destroy() {
        for (AdNetwork network : networks) {
            network.onDestroy();
        }
    }

    /**
     * The back key closes a splash on screen; any other key is left to the game.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && hideSplash();
    }

    public boolean isReady() {
        for (AdNetwork network : networks) {
            if (network.isVideoReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a rewarded video. Without a callback its events go to the listener.
     */
    public void showAd(String placement, AdEventCallback callback) {
        for (AdNetwork network : networks) {
            if (network.isVideoReady()) {
                network.showVideo(callback != null ? callback : listener);
                return;
            }
        }
        loadVideo();
    }

    public void loadVideo() {
        for (AdNetwork network : networks) {
            network.loadRewardAds();
        }
    }

    public void loadInterstitial() {
        for (AdNetwork network : networks) {
            network.loadInterAds();
        }
    }

    /**
     * Shows an interstitial. Without a callback its events go to the listener.
     */
    public void showInterstitial(AdEventCallback callback) {
        for (AdNetwork network : networks) {
            if (network.interReady) {
                network.showInterstitial(callback != null ? callback : listener);
                return;
            }
        }
        loadInterstitial();
    }

    /**
     * The networks place their banner at the bottom of the activity, whatever parent is given.
     */
    public void showBanner(ViewGroup parent, AdEventCallback callback) {
        for (AdNetwork network : networks) {
            if (network.bannerLoaded) {
                network.showBanner(callback);
                return;
            }
        }
        for (AdNetwork network : networks) {
            network.loadBannerAds();
        }
    }

    public void loadBanner(ViewGroup parent, AdEventCallback callback) {
        showBanner(parent, callback);
    }

    public void loadBanner(String placementId, AdEventCallback callback) {
        showBanner(null, callback);
    }

    public void showNative(ViewGroup parent, AdEventCallback callback) {
        for (AdNetwork network : networks) {
            if (network.nativeLoaded) {
                network.showNative(parent, callback);
                return;
            }
        }
        for (AdNetwork network : networks) {
            network.loadNativeAds();
        }
    }

    public void setListener(AdEventCallback listener) {
        this.listener = listener;
    }

    /**
     * Takes away every banner and native ad on screen.
     */
    public void hideAllBanners() {
        for (AdNetwork network : networks) {
            network.hideBanner();
            network.hideNative();
        }
    }

    public void showSplash() {
        for (AdNetwork network : networks) {
            network.loadSplashAds();
        }
    }

    /**
     * Removes any splash on screen and tells whether there was one.
     */
    public boolean hideSplash() {
        boolean hidden = false;
        for (AdNetwork network : networks) {
            hidden |= network.hideSplash();
        }
        return hidden;
    }
}
