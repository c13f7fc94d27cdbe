package app.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.bridge.ads.AdManager;

/**
 * Starts GameActivity as the launcher would and plays Unity's part: a callback that records what
 * the bridge sends back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameFixture {
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;
    protected UnityBridge bridge;
    protected final List<String> received = new ArrayList<>();

    @Before
    public void startGame() {
        AdManager.getInstance().splashShown = false;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // A native ad of an earlier test's activity is taken away, as a new game would do
        AdManager.getInstance().hideAllBanners();
        bridge = UnityBridge.getInstance();
        bridge.setCallback(new UnityCallback() {
            @Override
            public void onCallback(int id, String data) {
                received.add(id + ":" + data);
            }

            @Override
            public void onEvent(String name, String data) {
                received.add(name + ":" + data);
            }
        });
        ShadowLog.clear();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages of the analytics events logged so far. */
    protected static List<String> analytics() {
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
