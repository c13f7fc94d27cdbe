// Stand-in for the Vungle SDK (no network, no real ads): the play settings; the defaults are all there is.
package com.vungle.warren;

public class AdConfig {
}
