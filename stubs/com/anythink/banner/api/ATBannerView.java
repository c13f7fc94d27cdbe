// Stand-in for the TopOn (AnyThink) SDK (no network, no real ads): a banner view; a load with a placement id reports loaded.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId = "";
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        if (listener != null && !placementId.isEmpty()) {
            listener.onBannerLoaded();
        }
    }

    public void destroy() {
        listener = null;
    }
}
