// Stand-in for the Audience Network SDK (no network, no real ads): native ad events.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
