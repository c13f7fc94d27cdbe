// Stand-in for the IronSource SDK (no network, no real ads): the placement a rewarded video played for.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
