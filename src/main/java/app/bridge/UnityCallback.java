package app.bridge;

/**
 * Receives results and events from the bridge. Unity implements it on the C# side and hands it in
 * through UnityBridge.setCallback.
 */
public interface UnityCallback {
    void onCallback(int id, String data);

    void onEvent(String name, String data);
}
