package app.ads.mediation;

import android.util.Log;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

/**
 * Vungle init result. On success it marks the network initialized and starts every ad load.
 */
class VungleInitCallback implements InitCallback {
    final VungleAdNetwork manager;

    VungleInitCallback(VungleAdNetwork manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        if (manager.isDebug) {
            Log.i("AdManager", "[Vungle - Init] onSuccess");
        }

        // initialized is set before the load calls below, so they run against a network already
        // marked initialized.
        manager.initialized = true;
        manager.loadBannerAds();
        manager.loadInterAds();
        manager.loadRewardAds();
        manager.loadNativeAds();
        manager.preloadAds();
    }

    @Override
    public void onError(VungleException throwable) {
        // On error nothing is loaded, and initialized is not set here.
        if (manager.isDebug) {
            Log.i("AdManager", "[Vungle - Init] onError : " + throwable.getLocalizedMessage());
        }
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {
        if (manager.isDebug) {
            Log.i("AdManager", "[Vungle - Init] onAutoCacheAdAvailable : " + placementId);
        }
    }
}
