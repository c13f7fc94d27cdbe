package app.bridge;

/**
 * Holds title, text and extra until run, then passes them unchanged to shareContent.
 */
class BridgeCallShare implements Runnable {
    final UnityBridge bridge;
    final String title;
    final String text;
    final String extra;

    BridgeCallShare(UnityBridge bridge, String title, String text, String extra) {
        this.bridge = bridge;
        this.title = title;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public void run() {
        bridge.shareContent(title, text, extra);
    }
}
