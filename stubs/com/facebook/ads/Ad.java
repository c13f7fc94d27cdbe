// Stand-in for the Audience Network SDK (no network, no real ads): any loaded ad.
package com.facebook.ads;

public interface Ad {
}
