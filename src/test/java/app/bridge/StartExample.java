package app.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the host's part. It launches GameActivity as Android would, then calls the
 * bridge as Unity's C# side does, by the method names that getFunc gives for the ids, and prints
 * what comes back. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void playUnitysPart() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        System.out.println("Started " + activity.getLocalClassName());
        UnityBridge bridge = (UnityBridge) call(null, 0);
        call(bridge, 1, new UnityCallback() {
            @Override
            public void onCallback(int id, String data) {
                System.out.println("Unity <- callback " + id + ": " + data);
            }

            @Override
            public void onEvent(String name, String data) {
                System.out.println("Unity <- event " + name + ": " + data);
            }
        });
        call(bridge, 3);
        call(bridge, 4);
        call(bridge, 6);
        call(bridge, 11, "forest", 3);
        call(bridge, 21, "shop");
        call(bridge, 47, "login", 7);
        bridge.notifyConfigReady(8);
        bridge.showRewardAd("shop", 9, 10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object call(UnityBridge bridge, int id, Object... args) throws Exception {
        String name = UnityBridge.getFunc(id);
        for (Method method : UnityBridge.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object result = method.invoke(bridge, args);
                System.out.println("Unity -> " + name + Arrays.toString(args)
                        + (method.getReturnType() == void.class ? "" : " = " + result));
                return result;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
