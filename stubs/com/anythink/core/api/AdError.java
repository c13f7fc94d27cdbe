// Stand-in for the TopOn (AnyThink) SDK (no network, no real ads): why a load failed.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
