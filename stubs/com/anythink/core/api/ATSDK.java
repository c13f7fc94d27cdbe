// Stand-in for the TopOn (AnyThink) SDK (no network, no real ads): SDK start and its integration check; there is nothing to start.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void integrationChecking(Context context) {
    }
}
