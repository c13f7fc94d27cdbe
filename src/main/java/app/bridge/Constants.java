/*
 * String constants shared across the bridge. EMPTY is the text sent to Unity in place of a null
 * event or callback payload.
 */
package app.bridge;

/**
 * Android端常量定义
 */
public final class Constants {

    public static final String GOOGLE_PLAY_CHANNEL = "GooglePlay";
    public static final String RICE_BALL_CHANNEL = "RiceBall";
    public static final String ANDROID_PLATFORM = "Android";
    public static final String GOOGLE_PLAY_STORE = "GooglePlay";
    public static final String APP_KEY = "FKDRL";
    public static final String EMPTY = "";
}
