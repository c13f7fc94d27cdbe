/*
 * Activity that keeps all of the base activity's forwarding, then initialises ads and starts them,
 * in that order, during onCreate.
 */
package app.bridge;

import android.os.Bundle;

public class GameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityBridge.getInstance().initAds();
        UnityBridge.getInstance().startAds();
    }
}
