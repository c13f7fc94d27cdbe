// Stand-in for the Audience Network SDK (no network, no real ads): what the full-screen and native ads share. A load with a placement id reports loaded;
// an ad is spent once shown, and dead once destroyed.
package com.facebook.ads;

abstract class LoadableAd<L extends AdListener> implements Ad {
    final String placementId;
    L listener;
    boolean loaded;
    boolean destroyed;

    LoadableAd(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        if (!destroyed && listener != null && !placementId.isEmpty()) {
            loaded = true;
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
