/*
 * A clickable text span that, when tapped, shows the wrapped URLSpan's URL in a toast on the
 * stored activity instead of opening it.
 */
package app.bridge;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

class UrlClickSpan extends ClickableSpan {

    final Activity activity;
    final URLSpan span;

    UrlClickSpan(Activity activity, URLSpan span) {
        this.activity = activity;
        this.span = span;
    }

    @Override
    public void onClick(View view) {
        ToastHelper.show(activity, span.getURL());
    }
}
