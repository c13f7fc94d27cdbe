// Stand-in for the Audience Network SDK (no network, no real ads): the view a native ad's media plays in, here an empty frame.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
