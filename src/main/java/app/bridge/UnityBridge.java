/*
 * Exposes Android services to Unity through one lazily created bridge object that Unity reaches by
 * method name, with each name looked up from a numeric id that the static block collects from the
 * MethodId annotations. Most bridge methods only queue a task on the activity's UI thread and
 * return at once, while device queries, vibration, notifications and image saving run on the
 * caller's thread. Results and events go back through sendCallback and dispatchEvent to the
 * UnityCallback stored by setCallback, hopping to the thread that made that call when needed.
 * setCallback must run before any result is sent, because those two methods use its handler
 * whenever a callback is set.
 */
package app.bridge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.ads.AdManager;
import app.bridge.analytics.AnalyticsManager;
import app.bridge.config.ConfigManager;
import app.bridge.loader.AdLoader;

public class UnityBridge {

    // Marks a method callable from Unity; the id is mapped to the method name in the static block
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD})
    protected @interface MethodId {
        // RUNTIME retention is required because the static block reads the annotation through
        // getAnnotation, which would return null otherwise; ids must be distinct, since a repeated
        // id overwrites the earlier name in methodNames.
        int id();
    }

    @MethodId(id = 1)
    public void setCallback(UnityCallback cb) {
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none; sendCallback and dispatchEvent later compare the current thread against this
        // one to decide whether to call directly or post.
        handler = new Handler();
        callback = cb;
    }

    @MethodId(id = 0)
    public static UnityBridge getInstance() {
        // Created on the first call and reused afterwards; this is the only instance the static id
        // tables and Unity's lookups assume.
        if (instance == null) {
            instance = new UnityBridge();
        }
        return instance;
    }

    public void notifyCallback(int id) {
        // The null value reaches Unity as an empty data string, which is what every notify method
        // below ends up sending.
        sendCallback(id, null);
    }

    public void showMessage(final String message) {
        ToastHelper.show(UnityPlayer.currentActivity, message);
    }

    @MethodId(id = 2)
    public void sendAnalytics(final String name, final HashMap<String, Object> params) {
        // Returns before the analytics call happens; the work runs later on the UI thread inside
        // SendAnalyticsTask.
        UnityPlayer.currentActivity.runOnUiThread(new SendAnalyticsTask(this, name, params));
    }

    @MethodId(id = 3)
    public String getChannel() {
        return Constants.GOOGLE_PLAY_CHANNEL;
    }

    @MethodId(id = 4)
    public String getAppChannel() {
        // Joins four constants with dots in a fixed order, giving a value of the form a.b.c.d.
        return String.format("%s.%s.%s.%s", Constants.RICE_BALL_CHANNEL, Constants.ANDROID_PLATFORM, Constants.GOOGLE_PLAY_STORE, Constants.APP_KEY);
    }

    @MethodId(id = 5)
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getDeviceId() {
        TelephonyManager tm = (TelephonyManager)UnityPlayer.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            // Subscriber ID first; without phone-state permission this can throw, and the catch
            // leaves deviceId null so the fallback below is tried.
            deviceId = tm.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deviceId == null) {
            deviceId = "";
        }
        // Blank means empty once spaces are removed, so a value of only spaces also triggers the
        // device-ID lookup.
        if (deviceId.replace(" ", "").isEmpty()) {
            try {
                deviceId = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Spaces are stripped from whichever value won, so "35 12 34" comes back as "351234"; if
        // both lookups gave null the result is "".
        return deviceId != null ? deviceId.replace(" ", "") : "";
    }

    @MethodId(id = 6)
    public String getDeviceInfo() {
        // JSONException is ignored, so toString is always reached, for example
        // {"system":"Android","sysVer":"13","model":"Pixel 7","screen":"1080x2400"}.
        JSONObject json = new JSONObject();
        try {
            json.put("system", Constants.ANDROID_PLATFORM);
            json.put("sysVer", Build.VERSION.RELEASE);
            json.put("model", Build.MODEL);
            DisplayMetrics dm = new DisplayMetrics();
            UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            json.put("screen", dm.widthPixels + "x" + dm.heightPixels);
        } catch (JSONException e) { }
        return json.toString();
    }

    public String getMarketUrl() {
        return "market://details?id=" + UnityPlayer.currentActivity.getPackageName();
    }

    public void openMarket() {
        Uri uri = Uri.parse(getMarketUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UnityPlayer.currentActivity.startActivity(intent);
    }

    @MethodId(id = 10)
    public void setOrientation(int value) {
        // Like most bridge methods, this only hands a task to the UI thread and returns
        // immediately, so Unity gets no return value or error from the call itself.
        UnityPlayer.currentActivity.runOnUiThread(new SetOrientationTask(this, value));
    }

    @MethodId(id = 11)
    public void setLevel(String map, int level) {
        UnityPlayer.currentActivity.runOnUiThread(new SetLevelTask(this, map, level));
    }

    @MethodId(id = 12)
    public void hideBanner() {
        UnityPlayer.currentActivity.runOnUiThread(new BridgeCallHideBanners(this));
    }

    @MethodId(id = 13)
    public void setCoins(String map, int coins) {
        UnityPlayer.currentActivity.runOnUiThread(new SetCoinsTask(this, map, coins));
    }

    @MethodId(id = 14)
    public void setGold(String map, int gold) {
        UnityPlayer.currentActivity.runOnUiThread(new SetGoldTask(this, map, gold));
    }

    @MethodId(id = 15)
    public void loadRewardVideo() {
        UnityPlayer.currentActivity.runOnUiThread(new LoadRewardVideoTask(this));
    }

    @MethodId(id = 16)
    public void showRewardVideo() {
        UnityPlayer.currentActivity.runOnUiThread(new ShowRewardVideoTask(this));
    }

    @MethodId(id = 17)
    public void showAdPlacement(String placement) {
        UnityPlayer.currentActivity.runOnUiThread(new ShowAdPlacementTask(this, placement));
    }

    @MethodId(id = 18)
    public void loadInterstitial() {
        UnityPlayer.currentActivity.runOnUiThread(new LoadInterstitialTask(this));
    }

    @MethodId(id = 19)
    public void showInterstitial() {
        UnityPlayer.currentActivity.runOnUiThread(new ShowInterstitialTask(this));
    }

    @MethodId(id = 20)
    public void hideSplash() {
        UnityPlayer.currentActivity.runOnUiThread(new HideSplashTask(this));
    }

    @MethodId(id = 21)
    public boolean isAdReady(String placement) {
        return AdManager.getInstance().isReady();
    }

    @MethodId(id = 22)
    public void setRange(String map, int x, int y) {
        UnityPlayer.currentActivity.runOnUiThread(new SetRangeTask(this, map, x, y));
    }

    @MethodId(id = 23)
    public void reportLevel(String name, int score, int status) {
        UnityPlayer.currentActivity.runOnUiThread(new ReportLevelTask(this, name, score, status));
    }

    @MethodId(id = 24)
    public void trackPurchase(String data) {
        UnityPlayer.currentActivity.runOnUiThread(new TrackPurchaseTask(this, data));
    }

    @MethodId(id = 25)
    public void rateApp() {
        UnityPlayer.currentActivity.runOnUiThread(new RateAppTask(this));
    }

    @MethodId(id = 26)
    public void setSecondaryTag(String type, String tag) {
        // ViewPlacer receives tag before type, the reverse of this method's parameter order.
        UnityPlayer.currentActivity.runOnUiThread(new ViewPlacer(this, tag, type));
    }

    @MethodId(id = 27)
    public void exitGame() {
        UnityPlayer.currentActivity.runOnUiThread(new ExitGameTask(this));
    }

    @MethodId(id = 28)
    public void setRemoteValue(String value, String key) {
        // Parameters arrive as value then key, but the task is built with key first.
        UnityPlayer.currentActivity.runOnUiThread(new BridgeCallConfigChanged(this, key, value));
    }

    @MethodId(id = 29)
    public void openSettings() {
        UnityPlayer.currentActivity.runOnUiThread(new OpenSettingsTask(this));
    }

    @MethodId(id = 30)
    public void showSplashAd() {
        UnityPlayer.currentActivity.runOnUiThread(new ShowSplashAdTask(this));
    }

    @MethodId(id = 31)
    public void openUrl(final String url) {
        UnityPlayer.currentActivity.runOnUiThread(new OpenUrlTask(this, url));
    }

    @MethodId(id = 32)
    public void setPlayerData(String key, String value) {
        UnityPlayer.currentActivity.runOnUiThread(new SetPlayerDataTask(this, key, value));
    }

    @MethodId(id = 33)
    public void bindDevice(final String uid, final String token, final String ext) {
        UnityPlayer.currentActivity.runOnUiThread(new BridgeCallShare(this, uid, token, ext));
    }

    @MethodId(id = 34)
    public void vibrate(int ms, int amp) {
        Vibrator vb = (Vibrator)UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vb != null) {
            // VibrationEffect exists only from API 26, the first level above N_MR1; createOneShot
            // expects a positive duration and an amplitude of 1 to 255 or the platform default,
            // and throws IllegalArgumentException otherwise.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                vb.vibrate(VibrationEffect.createOneShot(ms, amp));
            } else {
                // Older devices ignore amp and vibrate for ms milliseconds at fixed strength.
                vb.vibrate(ms);
            }
        }
    }

    @MethodId(id = 35)
    public void setVolume(String type, int value) {
        UnityPlayer.currentActivity.runOnUiThread(new SetVolumeTask(this, type, value));
    }

    @MethodId(id = 36)
    public void sendNotification(String title, String text, long elapsed, boolean useSound) {
        NotificationHelper.SendNotification(title, text, elapsed, useSound);
    }

    @MethodId(id = 37)
    public void clearNotifications() {
        NotificationHelper.ClearNotification();
    }

    @MethodId(id = 38)
    public void setUserName(String username) {
        UnityPlayer.currentActivity.runOnUiThread(new SetUserNameTask(this, username));
    }

    @MethodId(id = 39)
    public void clearCache() {
        UnityPlayer.currentActivity.runOnUiThread(new ClearCacheTask(this));
    }

    /**
     * Not annotated with MethodId, so it has no id for getFunc and must be called by name.
     */
    public void initAds() {
        String appId = "";
        try {
            ApplicationInfo app = UnityPlayer.currentActivity.getPackageManager().getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
            // The app key comes from the manifest meta-data entry "ad.app.key"; if the package
            // lookup fails, appId stays "" and AdManager is still initialised with it.
            appId = app.metaData.get("ad.app.key").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AdManager.getInstance().init(UnityPlayer.currentActivity, appId);
    }

    public void startAds() {
        AdManager.getInstance().start();
    }

    @MethodId(id = 40)
    public void setUserId(String id, int corp) {
        UnityPlayer.currentActivity.runOnUiThread(new SetUserIdTask(this, id, corp));
    }

    @MethodId(id = 41)
    public void setAccountTag(String type, String tag) {
        UnityPlayer.currentActivity.runOnUiThread(new SetAccountTagTask(this, tag, type));
    }

    @MethodId(id = 42)
    public void checkUpdate() {
        UnityPlayer.currentActivity.runOnUiThread(new CheckUpdateTask(this));
    }

    @MethodId(id = 43)
    public void showWaiting(int msec) {
        UnityPlayer.currentActivity.runOnUiThread(new ShowWaitingTask(this, msec));
    }

    @MethodId(id = 44)
    public void saveImage(int code, String fileName, byte[] bytes) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            // API 29+ places the file by relative path under DCIM. Older versions write the
            // file's path in the Pictures directory into the _data column instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // API 29 and later place the file by relative path under DCIM.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.MediaColumns.DATA, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName).getPath());
            }
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
            // Insert creates the MediaStore row first; the bytes are written afterwards through a
            // stream opened on the returned URI.
            Uri uri = UnityPlayer.currentActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream stream = UnityPlayer.currentActivity.getContentResolver().openOutputStream(uri);
                if (stream != null) {
                    try {
                        stream.write(bytes);
                        stream.flush();
                    } finally {
                        // Closed in finally so the stream is released even when write throws; that
                        // exception then reaches the outer catch and Unity gets the failure
                        // callback.
                        stream.close();
                    }
                    // Success sends an empty object, which arrives as "{}", while every failure
                    // path sends null, which arrives as "", so Unity tells the outcomes apart by
                    // the data string.
                    sendCallback(code, new JSONObject());
                    return;
                }
            }
            sendCallback(code, null);
        } catch (Exception e) {
            sendCallback(code, null);
            e.printStackTrace();
        }
    }

    @MethodId(id = 45)
    public void showAlert(final String text, int flag) {
        UnityPlayer.currentActivity.runOnUiThread(new ShowAlertTask(this, text, flag));
    }

    @MethodId(id = 46)
    public void requestPermission(final String name, int callback) {
        UnityPlayer.currentActivity.runOnUiThread(new RequestPermissionTask(this, name, callback));
    }

    public void shareContent(String text, String path, String url) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                    // On API 23 and later without storage permission this only starts the request
                    // with code 1024 and returns, so nothing is shared on this call and the caller
                    // must share again once permission is granted.
                    ActivityCompat.requestPermissions(UnityPlayer.currentActivity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1024);
                    return;
                }
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            File file = null;
            // An empty or null path means no file is attached.
            if (path != null && !path.equals("")) {
                file = new File(path);
            }
            Uri shareFileUri = null;
            if (file != null && file.exists() && file.isFile()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From API 24 the file goes out through a FileProvider URI with authority
                    // packageName + ".fileProvider", and the read-grant flag lets the receiving
                    // app open it.
                    shareFileUri = FileProvider.getUriForFile(UnityPlayer.currentActivity, UnityPlayer.currentActivity.getPackageName() + ".fileProvider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    shareFileUri = Uri.fromFile(file);
                }
            } else if (path != null && path.equals("AssetImage")) {
                Bitmap bitmap = ViewUtils.loadAsset(UnityPlayer.currentActivity, "share.png");
                if (bitmap != null) {
                    String uri = MediaStore.Images.Media.insertImage(UnityPlayer.currentActivity.getContentResolver(), bitmap, null, null);
                    shareFileUri = Uri.parse(uri);
                }
            }
            if (shareFileUri != null) {
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
            } else {
                intent.setType("text/plain");
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, ViewUtils.appName(UnityPlayer.currentActivity));
            if (url != null && !url.equals("")) {
                if (url.equals("MarketURL")) {
                    url = getMarketUrl();
                }
                intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }

            String locale = Locale.getDefault().toString();
            // The check covers both "zh_CN" and scripted locales whose string contains "Hans",
            // such as "zh_SG_#Hans", choosing the Chinese chooser title for either.
            boolean chinese = (locale.contains("zh_CN") || locale.contains("Hans"));
            UnityPlayer.currentActivity.startActivity(Intent.createChooser(intent, chinese ? "分享到" : "Share To"));
        } catch (Exception e) {
            // Failures are only printed; Unity receives no callback from this method.
            e.printStackTrace();
        }
    }

    @MethodId(id = 47)
    public void notifyState(final String method, final int callback) {
        UnityPlayer.currentActivity.runOnUiThread(new BridgeCallNotifyResult(this, method, callback));
    }

    protected void sendCallback(final int code, final JSONObject value) {
        // With no callback set the result is dropped silently.
        if (callback != null) {
            // On the handler's thread the callback runs synchronously, with a null value turned
            // into ""; from any other thread the same work is posted and runs later in posting
            // order.
            if (Thread.currentThread() == handler.getLooper().getThread()) {
                String data = value != null ? value.toString() : "";
                callback.onCallback(code, data);
            } else {
                handler.post(new CallbackDispatch(this, code, value));
            }
        }
    }

    protected void dispatchEvent(final String name, final JSONObject value) {
        if (callback != null) {
            // Same thread rule as sendCallback, but delivers a named event through onEvent rather
            // than a numeric callback code.
            if (Thread.currentThread() == handler.getLooper().getThread()) {
                String data = value != null ? value.toString() : "";
                callback.onEvent(name, data);
            } else {
                handler.post(new EventDispatch(this, name, value));
            }
        }
    }

    /**
     * The method name in each notify variant plays no part; all of them end in notifyCallback with
     * a null value.
     */
    public void notifyCode(final String method, final int callback) {
        notifyCallback(callback);
    }

    public void notifyLoad(final String method, final int callback) {
        notifyCallback(callback);
    }

    public void notifyFailure(final String method, final int callback) {
        // Goes through notifyResult, which in turn calls notifyCallback, so a failure reaches
        // Unity exactly like a success.
        notifyResult(method, callback);
    }

    public void notifyResult(final String method, final int callback) {
        notifyCallback(callback);
    }

    public void notifyError(final String method, final int callback) {
        notifyCallback(callback);
    }

    public void notifyCancel(final String method, final int callback) {
        notifyCallback(callback);
    }

    public void notifyFinish(final String method, final int callback) {
        notifyCallback(callback);
    }

    public void logEvent(final String event, final HashMap<String, Object> params) {
        AnalyticsManager.getInstance().logEvent(event, params);
    }

    public void logout() {
        // Sends the "User.Logout" event with an empty data string.
        dispatchEvent("User.Logout", null);
    }

    /**
     * Lifecycle hook with no body; calling it has no effect.
     */
    public void onForeground() {

    }

    public void onBackground() {

    }

    public void onExit(String message) {

    }

    public void onEnter(String message) {

    }

    public void onRestart() {

    }

    public void onStart() {

    }

    public void pauseSdk() {
        AdManager.getInstance().pause();
    }

    public void resumeSdk() {
        AdManager.getInstance().resume();
    }

    public void onUserLogin() {

    }

    public void showBannerIn(String type, ViewGroup parent) {
        AdManager.getInstance().showBanner(parent, new BannerAdListener(this));
    }

    public void showRewardAd(final String placementId, final int callback, final int code) {
        AdManager.getInstance().showAd(placementId, new VideoAdListener(this, callback, code));
    }

    public void loadBannerIn(String type, ViewGroup parent) {
        AdManager.getInstance().loadBanner(parent, new BoxAdListener(this));
    }

    public void showNativeAd(String type, ViewGroup parent) {
        AdManager.getInstance().showNative(parent, new NativeAdListener(this));
    }

    public void setAdListener(String type) {
        AdManager.getInstance().setListener(new FloatAdListener(this));
    }

    public void notifyConfigReady(final int callback) {
        // The SDKs are initialised before the reply, so by the time Unity receives this callback
        // AnalyticsManager, AdLoader and ConfigManager have all been set up.
        initSdks();
        JSONObject data = null;
        try {
            JSONObject config = buildConfig();
            data = new JSONObject().put("Config", config);
        } catch (JSONException e) { }
        // With buildConfig returning an empty object the reply is {"Config":{}}; if building it
        // throws JSONException, data stays null and Unity receives "".
        sendCallback(callback, data);
    }

    public void hideAllBanners() {
        AdManager.getInstance().hideAllBanners();
    }

    public void loadBanner(String placementId, int anchor, final int callback) {
        AdManager.getInstance().loadBanner(placementId, new InterstitialAdListener(this, anchor, callback));
    }

    public void onConfigChanged(String key, String remoteValue) {

    }

    public JSONObject buildConfig() {
        // Returns a new empty object on each call; notifyConfigReady nests whatever this returns
        // under the "Config" key.
        return new JSONObject();
    }

    public void initSdks() {
        AnalyticsManager.getInstance().init(UnityPlayer.currentActivity, Constants.GOOGLE_PLAY_CHANNEL);
        AdLoader.getInstance().init(UnityPlayer.currentActivity);
        ConfigManager.getInstance().init(UnityPlayer.currentActivity);
        // The listener is attached only after ConfigManager.init has run on the same instance.
        ConfigManager.getInstance().setListener(new ConfigUpdateListener(this));
    }

    public void loadAd(String adTag, int callback) {
        AdLoader.getInstance().load(adTag,  new ResultListener(this, callback));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        AdLoader.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Package-visible and null until setCallback; both sendCallback and dispatchEvent check it
     * before doing anything.
     */
    UnityCallback callback;
    /**
     * Set together with callback in setCallback; its Looper thread is the one on which results are
     * delivered.
     */
    private Handler handler;
    private static UnityBridge instance;

    /**
     * Maps ids to fully qualified class names for getV; filled with two entries at class load and
     * extendable through registerClass.
     */
    private static HashMap<Integer, String> classNames = new HashMap<>();
    /**
     * Maps MethodId ids to method names for getFunc; filled once when the class loads.
     */
    private static HashMap<Integer, String> methodNames = new HashMap<>();

    static {
        //RegisterClass
        classNames.put(2, UnityBridge.class.getName());
        classNames.put(3, UnityCallback.class.getName());
        //RegisterMethod
        for (Method method : UnityBridge.class.getMethods()) {
            MethodId id = method.getAnnotation(MethodId.class);
            if (id != null) {
                methodNames.put(id.id(), method.getName());
            }
        }
    }

    public static String getFunc(int id) {
        // Unknown ids give "", so getFunc(34) returns "vibrate" while getFunc(7) returns ""
        // because no method carries id 7.
        String func = methodNames.get(id);
        return func != null ? func : "";
    }

    public static String getV(int id) {
        // getV(2) returns "app.bridge.UnityBridge"; an unregistered id returns "".
        String name = classNames.get(id);
        return name != null ? name : "";
    }

    public static void registerClass(int id, String name) {
        // Replaces any existing entry, so registering id 2 again changes what getV(2) returns.
        classNames.put(id, name);
    }
}
