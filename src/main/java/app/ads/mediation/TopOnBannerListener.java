/*
 * Passes TopOn banner events to a TopOnAdNetwork adapter. A finished load sets bannerLoaded and,
 * while a banner is wanted, calls showBanner with the stored callback; a failure just clears the
 * flags. onShow and onClick reach the stored callback from the SDK's own show and click events,
 * while close and auto-refresh events are only logged.
 */
package app.ads.mediation;

import android.util.Log;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import org.json.JSONObject;

class TopOnBannerListener implements ATBannerListener {
    final TopOnAdNetwork adapter;

    TopOnBannerListener(TopOnAdNetwork adapterObj) {
        adapter = adapterObj;
    }

    @Override
    public void onBannerLoaded() {
        if (adapter.isDebug) {
            Log.i("AdManager", "[TopOn - BannerAd] onBannerLoaded");
        }

        adapter.bannerLoaded = true;
        adapter.bannerLoading = false;
        // Unlike the IronSource banner listener, there is no visibility check, so showBanner is
        // called after every load while bannerWanted is set.
        if (adapter.bannerWanted) {
            adapter.showBanner(adapter.bannerCallback);
        }
    }

    @Override
    public void onBannerFailed(AdError error) {
        if (adapter.isDebug) {
            Log.i("AdManager", "[TopOn - BannerAd] onBannerFailed :" + error.getDesc());
        }

        adapter.bannerLoaded = false;
        adapter.bannerLoading = false;
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        if (adapter.isDebug) {
            Log.i("AdManager", "[TopOn - BannerAd] onBannerClicked");
        }

        if (adapter.bannerCallback != null) {
            adapter.bannerCallback.onClick(new JSONObject());
        }
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
        if (adapter.isDebug) {
            Log.i("AdManager", "[TopOn - BannerAd] onBannerShow");
        }

        if (adapter.bannerCallback != null) {
            adapter.bannerCallback.onShow(new JSONObject());
        }
    }

    /**
     * The callback and bannerWanted are left unchanged here.
     */
    @Override
    public void onBannerClose(ATAdInfo entity) {
        if (adapter.isDebug) {
            Log.i("AdManager", "[TopOn - BannerAd] onBannerClose");
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
        if (adapter.isDebug) {
            Log.i("AdManager", "[TopOn - BannerAd] onBannerAutoRefreshed");
        }
    }

    @Override
    public void onBannerAutoRefreshFail(AdError error) {
        if (adapter.isDebug) {
            Log.i("AdManager", "[TopOn - BannerAd] onBannerAutoRefreshFail : " + error.getDesc());
        }
    }
}
