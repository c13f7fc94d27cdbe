/*
 * Converts the text from HTML and replaces each URLSpan with a UrlClickSpan over the same range.
 * It then shows the result in an AlertDialog with a single OK button.
 */
package app.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.unity3d.player.UnityPlayer;

/**
 * Shows the HTML text in a dialog, read with the given HtmlCompat.FROM_HTML_ flags. Its links become
 * UrlClickSpans, which show their URL instead of opening it.
 */
class ShowAlertTask implements Runnable {
    final UnityBridge bridge;
    final String text;
    final int flag;

    ShowAlertTask(UnityBridge bridge, String text, int flag) {
        this.bridge = bridge;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public void run() {
        Activity activity = UnityPlayer.currentActivity;
        SpannableStringBuilder message = new SpannableStringBuilder(HtmlCompat.fromHtml(text, flag));
        // The span array is taken once before the loop, so the UrlClickSpans added inside it are
        // not visited.
        for (URLSpan span : message.getSpans(0, message.length(), URLSpan.class)) {
            // Copying the start, end and flags keeps the new span over the same characters, with
            // the same behaviour at its edges.
            message.setSpan(new UrlClickSpan(activity, span), message.getSpanStart(span),
                    message.getSpanEnd(span), message.getSpanFlags(span));
            message.removeSpan(span);
        }
        // The movement method can be set only after show(), when the message TextView exists.
        // Without it, taps on the spans would not reach them.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
