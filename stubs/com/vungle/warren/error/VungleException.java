// Stand-in for the Vungle SDK (no network, no real ads): why an init, load or play failed.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public VungleException(String message) {
        super(message);
    }
}
