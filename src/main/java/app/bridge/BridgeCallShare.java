package app.bridge;

/**
 * Holds text, path and url until run, then passes them unchanged to shareContent.
 */
class BridgeCallShare implements Runnable {
    final UnityBridge bridge;
    final String text;
    final String path;
    final String url;

    BridgeCallShare(UnityBridge bridge, String text, String path, String url) {
        this.bridge = bridge;
        this.text = text;
        this.path = path;
        this.url = url;
    }

    @Override
    public void run() {
        bridge.shareContent(text, path, url);
    }
}
