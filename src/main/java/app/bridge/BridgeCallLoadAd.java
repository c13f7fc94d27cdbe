/*
 * Holds an ad string and an int until run, then passes both unchanged to the bridge's loadAd.
 */
package app.bridge;

class BridgeCallLoadAd implements Runnable {
    final UnityBridge bridge;
    final String param;
    final int value;

    BridgeCallLoadAd(UnityBridge bridge, String param, int value) {
        this.bridge = bridge;
        this.param = param;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.loadAd(param, value);
    }
}
