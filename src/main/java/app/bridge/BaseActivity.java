/*
 * Unity host activity that passes Android lifecycle, key, activity-result and permission-result
 * events on to the ad manager, session manager and bridge singletons. Lifecycle and result
 * overrides call the superclass first and then the singletons. Pause, resume and destroy reach the
 * ad manager before the session manager. onKeyDown works the other way round: it offers the key to
 * the ad manager first and falls back to the superclass only when the ad manager does not consume
 * it.
 */
package app.bridge;

import app.bridge.ads.AdManager;
import app.bridge.session.SessionManager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends UnityPlayerActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UnityBridge.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The display-cutout mode field exists only from API 28 (P); older versions keep the
        // default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams windowAttrs = getWindow().getAttributes();
            // NEVER keeps window content out of the cutout area; the mode is set on the attributes
            // object that getWindow() returns.
            windowAttrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().destroy();
        SessionManager.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true return means the ad manager consumed the key, and the activity skips its own
        // handling.
        if (AdManager.getInstance().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().pause();
        SessionManager.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().resume();
        SessionManager.getInstance().resume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // RequestPermissionTask asks with Unity's callback id as the request code.
        JSONObject result = new JSONObject();
        try {
            // Status is true only when at least one result came back and the first one was
            // granted. An empty array, as on a cancelled request, gives false.
            result.put("Status", grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        } catch (JSONException e) { }
        // Sent even if the put failed, in which case Unity receives an empty object.
        UnityBridge.getInstance().sendCallback(requestCode, result);
    }
}
