/*
 * Exercises the ad mediation through the activity and bridge that GameFixture provides. Each test
 * reaches the networks AdManager registered at start, either through the bridge's ad calls or
 * directly on one network, and then checks readiness flags, views in the content frame, analytics
 * names or callback lines. The helper registered reads AdManager's private network list by
 * reflection, so a test acts on the same instances the manager routes requests to. Events records
 * one ad's events as short strings, so a test can compare the whole sequence, order included, in
 * one assertion.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.error.VungleException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import app.bridge.GameFixture;
import app.bridge.ads.AdManager;

/**
 * Every test relies on the inherited activity, bridge, controller, received list, idle and
 * analytics helpers. received holds answers as "id:data" or "Event.Name:data".
 */
public class AdsTest extends GameFixture {

    /** Records the events that a network reports for one ad. */
    static class Events implements AdManager.AdEventCallback {
        /**
         * Tests compare this whole list, so order matters: an interstitial followed by a rewarded
         * video gives show, close, show, closetrue.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public void onShow(JSONObject data) {
            seen.add("show");
        }

        @Override
        public void onClose(JSONObject data) {
            // Appending the Status turns a rewarded close into closetrue or closefalse, while an
            // interstitial close without a Status stays a plain close.
            seen.add("close" + (data.has("Status") ? data.opt("Status") : ""));
        }

        @Override
        public void onClick(JSONObject data) {
            seen.add("click");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends AdNetwork> T registered(Class<T> type) throws Exception {
        // AdManager has no getter for its network list, so the field is read by name; renaming
        // that field breaks every test that uses this helper.
        Field field = AdManager.class.getDeclaredField("networks");
        field.setAccessible(true);
        for (AdNetwork network : (List<AdNetwork>) field.get(AdManager.getInstance())) {
            if (type.isInstance(network)) {
                // Gives the first registered instance of the type. It gives null when that adapter
                // never registered, which happens when addNetwork skipped it because isEnabled was
                // false.
                return type.cast(network);
            }
        }
        return null;
    }

    private ViewGroup content() {
        // Banners and splashes are expected in the activity's content frame, so tests count this
        // frame's children before and after a call.
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startRegistersAndStartsAllFiveNetworks() throws Exception {
        // Facebook is only checked for a ready video. The other four must also be initialised,
        // have an interstitial ready and hold the activity passed to initialize.
        assertTrue(registered(FacebookAdapter.class).videoReady);
        for (Class<? extends AdNetwork> type : Arrays.asList(IronSourceAdapter.class, TopOnAdNetwork.class,
                UnityAdNetwork.class, VungleAdNetwork.class)) {
            AdNetwork network = registered(type);
            assertTrue(type.getSimpleName(), network.initialized && network.interReady && network.videoReady);
            assertSame(activity, network.activity);
        }
        // Checks that settings reached a network and not just that it registered.
        assertEquals("topon_splash", registered(TopOnAdNetwork.class).config.splashId);
    }

    @Test
    public void networkWithoutSettingsStaysIdle() {
        // The name Unlisted is absent from the settings, so getSettings gives it an empty object.
        // The test expects such a network to stay uninitialised, report no ready video and send no
        // events when asked to show.
        AdNetwork network = new UnityAdNetwork() {
            @Override
            public String getName() {
                return "Unlisted";
            }
        };
        network.initialize(activity);
        Events events = new Events();
        network.showVideo(events);
        assertFalse(network.initialized);
        assertFalse(network.isVideoReady());
        assertTrue(events.seen.isEmpty());
    }

    @Test
    public void lifecycleReachesTheNetworks() throws Exception {
        // A splash must be on screen first, because AdManager.onKeyDown consumes the back key only
        // when hideSplash actually removed something.
        bridge.showSplashAd();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(registered(TopOnAdNetwork.class).splashContainer.getParent());
        // Destroying through the activity controller is expected to reach each network's
        // onDestroy. Facebook releasing its banner is the visible sign.
        controller.destroy();
        assertNull(registered(FacebookAdapter.class).bannerAd);
    }

    @Test
    public void adLoaderAnswersEveryLoadOnceAVideoIsReadyAfterAnActivityResult() throws Exception {
        // Every video is spent and its next load still under way
        IronSource.init(activity, "key");
        // These four are marked as spent and still loading. IronSource is initialised through its
        // SDK above rather than by flags. As a result AdManager.isReady is expected to be false,
        // so neither load below can be answered yet.
        List<Class<? extends AdNetwork>> loading = Arrays.asList(TopOnAdNetwork.class, UnityAdNetwork.class,
                VungleAdNetwork.class, FacebookAdapter.class);
        for (Class<? extends AdNetwork> type : loading) {
            registered(type).videoReady = false;
            registered(type).videoLoading = true;
        }
        // Two loads of one tag, one before the SDKs start and one after
        bridge.loadAd("revive", 501);
        // The first load is made before the SDKs start, which AdLoader.init allows because pending
        // loads simply keep waiting.
        bridge.initSdks();
        bridge.loadAd("revive", 502);
        // Both loads sit in AdLoader's pending list with no answer. Only the config update from
        // initSdks has arrived.
        assertEquals(Arrays.asList("Config.Update:{}"), received);

        // This is the only change made before the activity result. The result makes AdLoader
        // re-check readiness, so this is what lets the waiting loads be answered.
        registered(FacebookAdapter.class).videoLoading = false;
        Intent request = new Intent("app.bridge.test.RESULT");
        activity.startActivityForResult(request, 3);
        shadowOf(activity).receiveResult(request, 0, null);
        // Both loads of the one tag are answered, in the order they were made, each on its own id.
        // AdLoader keeps one listener per load and copies and clears its list before answering.
        assertEquals(Arrays.asList("Config.Update:{}", "501:{\"Tag\":\"revive\"}", "502:{\"Tag\":\"revive\"}"), received);
        // The loading flags are cleared again so that later tests do not see these networks stuck
        // mid-load.
        for (Class<? extends AdNetwork> type : loading) {
            registered(type).videoLoading = false;
        }
    }

    @Test
    public void showsAndHidesBanners() {
        bridge.showBannerIn("banner", null);
        // The banner is the frame's last child. It must sit at bottom centre even though
        // showBannerIn passed a null parent.
        View banner = content().getChildAt(content().getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        bridge.hideBanner();
        assertNull(banner.getParent());
        bridge.loadBannerIn("box", null);
        bridge.hideBanner();
        // Each show and hide is logged with the placement as prefix, so two placements give four
        // names in call order.
        assertEquals(Arrays.asList("banner_show", "banner_close", "box_show", "box_close"), eventNames());

        bridge.loadBanner("bottom", 3, 4);
        bridge.hideAllBanners();
        // Callback ids 3 and 4 are each answered with an empty object by the time hideAllBanners
        // returns.
        assertEquals(Arrays.asList("3:{}", "4:{}"), received);
    }

    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (String line : analytics()) {
            // An analytics line reads "[channel] name {params}", so the second space-separated
            // word is the event name. For example, "[X] box_show {}" gives box_show.
            names.add(line.split(" ")[1]);
        }
        return names;
    }

    @Test
    public void showsInterstitialsToTheListenerAndLoadsTheNext() throws Exception {
        // Once a listener is set, an interstitial shown without a callback reports to it, since
        // AdManager passes the listener when the callback is null. Its events are logged under the
        // name float.
        bridge.setAdListener("float");
        bridge.loadInterstitial();
        bridge.showInterstitial();
        assertEquals(Arrays.asList("float_show", "float_close"), eventNames());
        // After the close, the network is expected to have loaded its next interstitial.
        assertTrue(registered(FacebookAdapter.class).interReady);
    }

    @Test
    public void showsRewardedVideosAndReportsTheReward() {
        // Readiness at the manager level ignores the placement name; here at least one network
        // starts with a ready video.
        assertTrue(bridge.isAdReady("any"));
        bridge.showRewardAd("level_end", 5, 6);
        // Id 5 hears the show with an empty object, and id 6 hears the close carrying the reward
        // Status true.
        assertEquals(Arrays.asList("5:{}", "6:{\"Status\":true}"), received);

        bridge.setAdListener("float");
        bridge.loadRewardVideo();
        bridge.showRewardVideo();
        // The first video's events, from showRewardAd above, are logged as video. Only the second
        // show goes to the float listener.
        assertEquals(Arrays.asList("video_show", "video_close", "float_show", "float_close"), eventNames());
    }

    @Test
    public void fillsAndClearsANativeContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(200, 100));
        bridge.showNativeAd("native", container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // Showing the native ad makes the container visible and adds two views to it. A click on
        // the container itself counts as a tap.
        assertEquals(2, container.getChildCount());
        assertTrue(container.performClick());
        bridge.hideAllBanners();
        assertEquals(0, container.getChildCount());
        // hideAllBanners hides native ads too, so the container is emptied and also detached from
        // the content frame.
        assertNull(container.getParent());
        assertEquals(Arrays.asList("native_show", "native_tap", "native_close"), eventNames());
    }

    @Test
    public void showsTheSplashOnceAndHidesIt() {
        int before = content().getChildCount();
        bridge.showSplashAd();
        bridge.showSplashAd();
        // The second call adds nothing, because AdManager.splashShown allows one splash per run.
        // The single frame it added holds one view.
        assertEquals(before + 1, content().getChildCount());
        ViewGroup splash = (ViewGroup) content().getChildAt(before);
        assertEquals(1, splash.getChildCount());
        bridge.hideSplash();
        assertNull(splash.getParent());
    }

    @Test
    public void everyNetworkShowsItsFullScreenFormats() throws Exception {
        // Each of the five networks must show an interstitial and then a rewarded video to one
        // Events, ending with closetrue. Both formats must be ready again afterwards.
        for (Class<? extends AdNetwork> type : Arrays.asList(FacebookAdapter.class, IronSourceAdapter.class,
                TopOnAdNetwork.class, UnityAdNetwork.class, VungleAdNetwork.class)) {
            AdNetwork network = registered(type);
            Events events = new Events();
            network.showInterstitial(events);
            network.showVideo(events);
            assertEquals(type.getSimpleName(), Arrays.asList("show", "close", "show", "closetrue"), events.seen);
            assertTrue(type.getSimpleName() + " inter", network.interReady);
            assertTrue(type.getSimpleName() + " video", network.isVideoReady());
        }
    }

    @Test
    public void everyBannerNetworkPlacesAndRemovesItsBanner() throws Exception {
        // These three are the networks this test expects to place banners. Each must add one view
        // to the content frame and remove it again.
        for (Class<? extends AdNetwork> type : Arrays.asList(FacebookAdapter.class, IronSourceAdapter.class,
                TopOnAdNetwork.class)) {
            AdNetwork network = registered(type);
            int before = content().getChildCount();
            Events events = new Events();
            network.showBanner(events);
            assertEquals(type.getSimpleName(), before + 1, content().getChildCount());
            network.hideBanner();
            assertEquals(before, content().getChildCount());
            assertEquals(type.getSimpleName(), Arrays.asList("show", "close"), events.seen);
            // The banner is expected to stay loaded after being hidden.
            assertTrue(network.bannerLoaded);
        }
    }

    @Test
    public void unityReportsNoRewardForASkippedVideo() throws Exception {
        UnityAdNetwork network = registered(UnityAdNetwork.class);
        Events events = new Events();
        network.rewardCallback = events;
        // The SDK listener is called directly with SKIPPED for the reward placement, so the close
        // carries no reward: closefalse.
        new UnityAdsEventListener(network).onUnityAdsFinish(network.config.rewardId, UnityAds.FinishState.SKIPPED);
        assertEquals(Arrays.asList("closefalse"), events.seen);
    }

    @Test
    public void failedShowsCloseTheCallerAndLoadTheNext() throws Exception {
        IronSourceAdapter ironSource = registered(IronSourceAdapter.class);
        VungleAdNetwork vungle = registered(VungleAdNetwork.class);
        Events events = new Events();
        // Each failure is driven by calling the SDK listener by hand, with the callback and ready
        // flag set as during a show. Every network must close the caller (a reward close carrying
        // false), drop its callback and load the next ad.
        ironSource.interstitialCallback = events;
        ironSource.interReady = false;
        new IronSourceInterListener(ironSource).onInterstitialAdShowFailed(new IronSourceError(520, "show failed"));
        ironSource.rewardCallback = events;
        new IronSourceVideoListener(ironSource).onRewardedVideoAdShowFailed(new IronSourceError(520, "show failed"));
        vungle.interstitialCallback = events;
        vungle.interReady = false;
        new VungleInterstitialCallback(vungle).onError(vungle.config.interstitialId, new VungleException("play failed"));
        vungle.rewardCallback = events;
        vungle.videoReady = false;
        new VungleRewardVideoCallback(vungle).onError(vungle.config.rewardId, new VungleException("play failed"));
        assertEquals(Arrays.asList("close", "closefalse", "close", "closefalse"), events.seen);
        assertTrue(ironSource.interstitialCallback == null && ironSource.rewardCallback == null);
        assertTrue(vungle.interstitialCallback == null && vungle.rewardCallback == null);
        assertTrue(ironSource.interReady && vungle.interReady && vungle.videoReady);
    }

    @Test
    public void ironSourceRetriesFailedInterstitialLoadsAtMostFiveTimes() throws Exception {
        IronSourceAdapter network = registered(IronSourceAdapter.class);
        IronSourceInterListener listener = new IronSourceInterListener(network);
        // A single load failure is expected to schedule one retry and count it.
        listener.onInterstitialAdLoadFailed(new com.ironsource.mediationsdk.logger.IronSourceError(509, "no fill"));
        assertEquals(1, network.retryCount);
        // The retry comes from the Timer's thread through the main looper
        for (int wait = 0; wait < 200 && network.retryCount != 0; wait++) {
            // Polls at most 200 times, 20 ms apart, about 4 seconds in all, and runs the main
            // looper each time until the retry resets the count.
            Thread.sleep(20);
            idle();
        }
        assertEquals(0, network.retryCount);
        assertTrue(network.interReady);

        // Seven back-to-back attempts leave the count at its cap of 5. stopTryLoadInterAds then
        // halts retrying so none carry into later tests.
        for (int i = 0; i < 7; i++) {
            network.tryLoadInterAds();
        }
        assertEquals(5, network.retryCount);
        network.stopTryLoadInterAds();
    }
}
