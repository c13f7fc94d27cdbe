/*
 * Drives UnityBridge's calls through the activity and checks what each one reaches: callback and
 * event lines in received, analytics log lines, started intents, dialogs, toasts, notifications,
 * and system settings seen through Robolectric shadows. Much of the bridge's work lands on the
 * main looper, so tests run idle or advance ShadowLooper before asserting. Answers are strings of
 * the form "id:data" or "Event.Name:data", where null data leaves nothing after the colon.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

public class BridgeTest extends GameFixture {

    @Test
    public void namesMethodsAndClassesById() {
        // getFunc maps an id to a method name and gives an empty string for an id without one,
        // such as 9. getV does the same for class names, and registerClass fills a slot that was
        // empty.
        assertEquals("getInstance", UnityBridge.getFunc(0));
        assertEquals("setCallback", UnityBridge.getFunc(1));
        assertEquals("notifyState", UnityBridge.getFunc(47));
        assertEquals("", UnityBridge.getFunc(9));
        assertEquals(UnityBridge.class.getName(), UnityBridge.getV(2));
        assertEquals(UnityCallback.class.getName(), UnityBridge.getV(3));
        assertEquals("", UnityBridge.getV(4));
        UnityBridge.registerClass(4, "Other");
        assertEquals("Other", UnityBridge.getV(4));
    }

    @Test
    public void deliversCallbacksAndEventsOnTheCallbackThread() throws Exception {
        bridge.sendCallback(1, null);
        Thread other = new Thread(() -> {
            bridge.sendCallback(2, new JSONObject());
            bridge.dispatchEvent("Other.Thread", null);
        });
        other.start();
        other.join();
        // The callback made on the test thread is there at once. Those from the other thread wait
        // on the main looper until idle runs them, so after join only "1:" has arrived.
        assertEquals(Arrays.asList("1:"), received);
        idle();
        assertEquals(Arrays.asList("1:", "2:{}", "Other.Thread:"), received);

        received.clear();
        // notifyState answers the id it is given, 47, with empty data. logout raises the
        // User.Logout event.
        bridge.notifyState("method", 47);
        bridge.logout();
        assertEquals(Arrays.asList("47:", "User.Logout:"), received);
    }

    @Test
    public void describesDeviceAndChannel() throws Exception {
        assertEquals("GooglePlay", bridge.getChannel());
        assertEquals("RiceBall.Android.GooglePlay.FKDRL", bridge.getAppChannel());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("310 260 0001");
        // With READ_PHONE_STATE granted just above, the subscriber id comes back with its spaces
        // removed: "310 260 0001" becomes 3102600001.
        assertEquals("3102600001", bridge.getDeviceId());
        JSONObject info = new JSONObject(bridge.getDeviceInfo());
        assertEquals("Android", info.getString("system"));
        // The screen size is reported as width x height in digits, for example 1080x1920.
        assertTrue(info.getString("screen").matches("\\d+x\\d+"));
    }

    @Test
    public void sendsAnalyticsAndPlayerState() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("stage", 2);
        bridge.sendAnalytics("stage_clear", params);
        bridge.setLevel("forest", 3);
        bridge.setCoins("forest", 40);
        bridge.setGold("forest", 5);
        bridge.setRange("forest", 1, 2);
        bridge.reportLevel("forest", 900, 1);
        bridge.trackPurchase("gems");
        bridge.setPlayerData("hat", "red");
        bridge.setUserName("ann");
        bridge.setUserId("u1", 7);
        bridge.setAccountTag("vip", "tier");
        idle();
        List<String> logged = analytics();
        // Each of the eleven calls gives one analytics line in call order once idle has run. Index
        // 4 is setRange, logged as set_range with x 1. Index 10 is setAccountTag, whose second
        // argument is logged as tag.
        assertEquals(11, logged.size());
        assertTrue(logged.get(0).endsWith("stage_clear {\"stage\":2}"));
        assertTrue(logged.get(4).contains("set_range"));
        assertTrue(logged.get(4).contains("\"x\":1"));
        assertTrue(logged.get(10).contains("set_account_tag"));
        assertTrue(logged.get(10).contains("\"tag\":\"tier\""));
    }

    @Test
    public void sharesTextLinksFilesAndTheAssetImage() throws Exception {
        bridge.bindDevice("hello", "", "");
        // Without storage permission, bindDevice asks for it on request code 1024 and starts no
        // chooser.
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MarketURL in the link argument becomes the store link for the app's package, added to
        // the text after a newline. The subject is expected to be Game.
        bridge.bindDevice("hello", "", "MarketURL");
        idle();
        Intent sent = shared();
        assertEquals("text/plain", sent.getType());
        assertEquals("hello\nmarket://details?id=app.bridge", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Game", sent.getStringExtra(Intent.EXTRA_SUBJECT));

        File file = new File(activity.getFilesDir(), "shot.png");
        assertTrue(file.createNewFile());
        // A file path is shared as a content URI from the app's file provider.
        bridge.bindDevice("look", file.getPath(), "");
        idle();
        Uri uri = shared().getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://app.bridge.fileProvider/files/shot.png", uri.toString());

        bridge.bindDevice("look", "AssetImage", "");
        idle();
        sent = shared();
        assertEquals("image/*", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    private Intent shared() {
        // Every share must start a chooser; the intent actually shared is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void savesImagesAndReportsFailure() {
        bridge.saveImage(3, "shot.jpg", new byte[] {1, 2, 3});
        bridge.saveImage(4, "broken.jpg", null);
        // A save that succeeds answers {}. A save with null bytes answers with empty data, which
        // is how failure is reported.
        assertEquals(Arrays.asList("3:{}", "4:"), received);
    }

    @Test
    public void showsAlertsWithClickableLinksWaitingAndMessages() {
        bridge.showAlert("Read <a href=\"https://example.org/terms\">the terms</a>", 0);
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        UrlClickSpan[] links = text.getSpans(0, text.length(), UrlClickSpan.class);
        assertEquals(1, links.length);
        // The alert's HTML link becomes exactly one UrlClickSpan. Clicking it here shows its URL
        // in a toast.
        links[0].onClick(message);
        idle();
        assertEquals("https://example.org/terms", ShadowToast.getTextOfLatestToast());

        bridge.showWaiting(500);
        idle();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // The waiting dialog closes on its own once the looper has advanced by the 500 ms given.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(waiting.isShowing());

        bridge.showMessage("Saved");
        idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersPermissionRequestsOnTheirCallbackId() {
        bridge.requestPermission(Manifest.permission.CAMERA, 21);
        idle();
        assertEquals(21, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(21, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(22, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        // Each permission result answers the request code it carries: 21 granted gives Status
        // true, and 22 denied gives false.
        assertEquals(Arrays.asList("21:{\"Status\":true}", "22:{\"Status\":false}"), received);
    }

    @Test
    public void postsNotificationsAfterTheirDelayAndClearsThem() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        bridge.sendNotification("Energy", "Your energy is full", 1000, false);
        // The first notification is due after 1000 ms. The second is due after 5000 ms and is
        // cleared before then, so it must never appear.
        bridge.sendNotification("Later", "Never shown", 5000, true);
        idle();
        assertEquals(0, shadowOf(manager).size());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Energy", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));

        bridge.clearNotifications();
        ShadowLooper.idleMainLooper(5000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void vibratesTurnsAndSetsVolume() {
        bridge.vibrate(300, 100);
        ShadowVibrator vibrator = shadowOf((android.os.Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // The first vibrate argument, 300, is the duration the vibrator receives.
        assertEquals(300, vibrator.getMilliseconds());
        bridge.setOrientation(1);
        bridge.setVolume("ring", 2);
        bridge.setVolume("unknown", 3);
        idle();
        assertEquals(1, activity.getRequestedOrientation());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
        // An unknown stream name falls back to the music stream, so volume 3 lands there.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void opensStoreLinksAndSettings() {
        bridge.rateApp();
        bridge.openUrl("https://example.org");
        bridge.openSettings();
        idle();
        // The latest started activity comes first
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Each intent opens for this package, app.bridge: the details settings screen and the
        // market link both use it.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:app.bridge", settings.getDataString());
        assertEquals("https://example.org", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("market://details?id=app.bridge", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void clearsCacheAndExits() throws Exception {
        File nested = new File(activity.getCacheDir(), "maps/forest.bin");
        assertTrue(nested.getParentFile().mkdirs());
        assertTrue(nested.createNewFile());
        bridge.clearCache();
        bridge.exitGame();
        idle();
        // The file sits in a subdirectory, so clearCache must remove nested content for the cache
        // dir to end up empty. exitGame finishes the activity.
        assertEquals(0, activity.getCacheDir().list().length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void placesANativeAdFrameByFractions() {
        View decor = activity.getWindow().getDecorView();
        // The value is read as fractions of the decor view. This input is expected to give a frame
        // half the decor width, placed at half that width on x within half a pixel.
        bridge.setSecondaryTag("native", "0,5|0.25|0.5|0.25");
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout frame = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(decor.getWidth() / 2, frame.getLayoutParams().width);
        assertEquals(decor.getWidth() / 2f, frame.getX(), 0.5f);
        assertTrue(frame.getChildCount() > 0);
        // Placing the frame also fills it with a native ad, whose show is the first analytics
        // line.
        assertTrue(analytics().get(0).contains("native_show"));
    }

    @Test
    public void passesRemoteValuesAsKeyThenValue() {
        final String[] changed = new String[2];
        UnityBridge own = new UnityBridge() {
            @Override
            public void onConfigChanged(String key, String remoteValue) {
                changed[0] = key;
                changed[1] = remoteValue;
            }
        };
        // setRemoteValue takes the value first and the key second, while onConfigChanged receives
        // key then value, so ("on", "music") arrives as music, on.
        own.setRemoteValue("on", "music");
        idle();
        assertEquals(Arrays.asList("music", "on"), Arrays.asList(changed));
    }
}
