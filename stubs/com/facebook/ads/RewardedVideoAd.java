// Stand-in for the Audience Network SDK (no network, no real ads): a rewarded video, watched to the end and closed at once.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends LoadableAd<RewardedVideoAdListener> {

    public class RewardedVideoLoadAdConfig {
        public RewardedVideoLoadAdConfig withAdListener(RewardedVideoAdListener adListener) {
            listener = adListener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return this;
        }
    }

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public RewardedVideoLoadAdConfig buildLoadAdConfig() {
        return new RewardedVideoLoadAdConfig();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        loadAd();
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
        return true;
    }
}
