/*
 * Marks the Vungle network initialized only when the SDK reports a successful start, then calls
 * every load method and preloadAds in turn. A failed init is only logged and starts no loads.
 */
package app.ads.mediation;

import android.util.Log;

import com.vungle.warren.InitCallback;
import com.vungle.warren.error.VungleException;

class VungleInitCallback implements InitCallback {
    final VungleAdNetwork network;

    VungleInitCallback(VungleAdNetwork network) {
        this.network = network;
    }

    @Override
    public void onSuccess() {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - Init] onSuccess");
        }

        // Set before the load calls below, so any of them that check initialized will proceed.
        network.initialized = true;
        network.loadBannerAds();
        network.loadInterAds();
        network.loadRewardAds();
        network.loadNativeAds();
        network.preloadAds();
    }

    @Override
    public void onError(VungleException exception) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - Init] onError : " + exception.getLocalizedMessage());
        }
    }

    @Override
    public void onAutoCacheAdAvailable(String placementId) {
        if (network.isDebug) {
            Log.i("AdManager", "[Vungle - Init] onAutoCacheAdAvailable : " + placementId);
        }
    }
}
