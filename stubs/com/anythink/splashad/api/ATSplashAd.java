// Stand-in for the TopOn (AnyThink) SDK (no network, no real ads): a splash. A load reports loaded; a show fills the container
// with a plain placeholder and reports show. It stays until the app removes it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded();
    }

    public void show(Activity activity, ViewGroup container) {
        View splash = new View(activity);
        splash.setBackgroundColor(Color.DKGRAY);
        container.addView(splash, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(new ATAdInfo(placementId));
    }
}
