// Stand-in for the Audience Network SDK (no network, no real ads): SDK start; there is nothing to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
