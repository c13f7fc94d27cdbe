/*
 * Empties the activity's cache directory by walking it depth first; the directory itself is kept.
 */
package app.bridge;

import java.io.File;

import com.unity3d.player.UnityPlayer;

/**
 * Deletes everything in the app's cache directory, which itself stays.
 */
class ClearCacheTask implements Runnable {
    final UnityBridge bridge;

    ClearCacheTask(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        clear(UnityPlayer.currentActivity.getCacheDir());
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are cleared first because File.delete fails on a non-empty directory.
            // Failed deletes are ignored.
            clear(file);
            file.delete();
        }
    }
}
