// Stand-in for the Audience Network SDK (no network, no real ads): banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
