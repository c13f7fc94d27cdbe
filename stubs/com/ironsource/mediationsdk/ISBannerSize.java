// Stand-in for the IronSource SDK (no network, no real ads): banner sizes.
package com.ironsource.mediationsdk;

public enum ISBannerSize {
    BANNER
}
