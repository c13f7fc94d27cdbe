// Stand-in for the Audience Network SDK (no network, no real ads): what native ads share: loading and the views they are bound to.
package com.facebook.ads;

public class NativeAdBase extends LoadableAd<NativeAdListener> {

    public class NativeLoadAdConfig {
        public NativeLoadAdConfig withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }

    NativeAdBase(String placementId) {
        super(placementId);
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        loadAd();
    }
}
