/*
 * Displays a TopOn splash ad once it loads and removes it on click or dismiss. The splashShown
 * flag on AdManager lets only the first loaded splash be placed; once the flag is set, later loads
 * return without showing. The container created here is stored on the network, where hideSplash
 * can remove it as well.
 */
package app.ads.mediation;

import app.bridge.ViewUtils;
import app.bridge.ads.AdManager;

import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;

class TopOnSplashListener implements ATSplashAdListener {
    final TopOnAdNetwork network;

    TopOnSplashListener(TopOnAdNetwork network) {
        this.network = network;
    }

    @Override
    public void onAdLoaded() {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - SplashAd] onAdLoaded");
        }
        // The flag lives on AdManager rather than this network, so once it is true this listener
        // places nothing.
        if (AdManager.getInstance().splashShown) {
            return;
        }
        AdManager.getInstance().splashShown = true;
        // The container covers the activity's content and the splash draws into it.
        network.splashContainer = new FrameLayout(network.activity);
        network.activity.addContentView(network.splashContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        network.splashAd.show(network.activity, network.splashContainer);
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - SplashAd] onAdShow");
        }
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - SplashAd] onAdClick");
        }
        // A click removes the container just as a dismiss does.
        if (network.splashContainer != null) {
            ViewUtils.removeFromParent(network.splashContainer);
        }
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - SplashAd] onAdDismiss");
        }
        if (network.splashContainer != null) {
            ViewUtils.removeFromParent(network.splashContainer);
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        if (network.isDebug) {
            Log.i("AdManager", "[TopOn - SplashAd] onNoAdError : " + adError.getDesc());
        }
    }
}
