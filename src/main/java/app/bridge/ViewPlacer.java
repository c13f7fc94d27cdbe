/*
 * Builds an empty, hidden FrameLayout, sized and positioned from fractional bounds over the
 * current Unity activity, then hands it to the bridge to show a native ad of the given type. The
 * bounds must hold at least four numbers; fewer numbers, or text that is not a number, throws
 * here.
 */
package app.bridge;

import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

class ViewPlacer implements Runnable {
    final UnityBridge bridge;
    final String bounds;
    final String adType;

    ViewPlacer(UnityBridge bridge, String bounds, String adType) {
        this.bridge = bridge;
        this.bounds = bounds;
        this.adType = adType;
    }

    @Override
    public void run() {
        // "x|y|width|height" as fractions of the window size; decimal commas are accepted
        String[] split = bounds.replace(",", ".").split("\\|");
        float posX = Float.parseFloat(split[0]);
        float posY = Float.parseFloat(split[1]);
        float width = Float.parseFloat(split[2]);
        float height = Float.parseFloat(split[3]);

        // Uses the decor view size, so this must run after layout. Before layout the width and
        // height are zero, and the container ends up zero-sized at the origin.
        float screenW = UnityPlayer.currentActivity.getWindow().getDecorView().getWidth();
        float screenH = UnityPlayer.currentActivity.getWindow().getDecorView().getHeight();


        FrameLayout frameLayout = new FrameLayout(UnityPlayer.currentActivity);
        // Example: a width of 0.5 on a 1080-pixel window gives 540; fractional pixels are
        // truncated toward zero.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (width * screenW), (int) (height * screenH));
        UnityPlayer.currentActivity.addContentView(frameLayout, layoutParams);
        frameLayout.setX(posX * screenW);
        frameLayout.setY(posY * screenH);
        // The container is added hidden, so nothing shows until something makes it visible.
        frameLayout.setVisibility(View.GONE);
        bridge.showNativeAd(adType, frameLayout);
    }
}
