/*
 * Drives UnityBridge directly and checks what reaches the fixture's recording callback or the
 * Analytics log. The session test swaps the bridge singleton by reflection, so lifecycle calls
 * land in a recording subclass. It then restores the fixture's bridge in finally, so later tests
 * keep their callback.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import app.bridge.session.SessionManager;

public class ServicesTest extends GameFixture {

    @Test
    public void configReadyStartsTheSdksAndSendsTheShippedConfig() {
        bridge.notifyConfigReady(9);
        // notifyConfigReady must send the Config.Update event before the answer on id 9, which
        // wraps the config under Config, and the list comparison checks that order.
        assertEquals(Arrays.asList("Config.Update:{}", "9:{\"Config\":{}}"), received);
    }

    @Test
    public void adLoaderAnswersOnTheLoadsId() {
        bridge.initSdks();
        bridge.loadAd("shop", 8);
        assertEquals("8:{\"Tag\":\"shop\"}", received.get(received.size() - 1));
    }

    @Test
    public void analyticsRecordsEventsWithTheirChannel() {
        bridge.initSdks();
        HashMap<String, Object> params = new HashMap<>();
        params.put("gems", 3);
        bridge.logEvent("buy", params);
        // The logged line holds the channel in brackets, then the event name, then the parameters
        // as JSON.
        assertEquals(Arrays.asList("[GooglePlay] buy {\"gems\":3}"), analytics());
    }

    @Test
    public void sessionPostsBackgroundAndForegroundAndReleaseDropsThem() throws Exception {
        List<String> calls = new ArrayList<>();
        UnityBridge own = new UnityBridge() {
            @Override
            public void onBackground() {
                calls.add("background");
            }

            @Override
            public void onForeground() {
                calls.add("foreground");
            }
        };
        Field instance = UnityBridge.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, own);
        try {
            controller.pause().resume();
            // Pause and resume only post their work to the main looper, so nothing reaches the
            // bridge until idle() drains it.
            assertTrue(calls.isEmpty());
            idle();
            assertEquals(Arrays.asList("background", "foreground"), calls);
            SessionManager.getInstance().pause();
            SessionManager.getInstance().release();
            idle();
            // pause() posts a background call, but release() before idle() drops it, so the count
            // stays at two.
            assertEquals(2, calls.size());
        } finally {
            instance.set(null, bridge);
        }
    }
}
