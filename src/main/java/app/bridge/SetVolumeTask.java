package app.bridge;

import android.content.Context;
import android.media.AudioManager;

import java.util.Locale;

import com.unity3d.player.UnityPlayer;

/**
 * Sets a stream's volume index. The type names the stream as AudioManager does without its
 * STREAM_ prefix ("music", "ring", "alarm"...); an unknown type sets the music stream.
 */
class SetVolumeTask implements Runnable {
    final UnityBridge bridge;
    final String type;
    final int value;

    SetVolumeTask(UnityBridge bridge, String type, int value) {
        this.bridge = bridge;
        this.type = type;
        this.value = value;
    }

    @Override
    public void run() {
        int stream = AudioManager.STREAM_MUSIC;
        try {
            stream = AudioManager.class.getField("STREAM_" + type.toUpperCase(Locale.ROOT)).getInt(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AudioManager audio = (AudioManager) UnityPlayer.currentActivity.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(stream, value, 0);
    }
}
