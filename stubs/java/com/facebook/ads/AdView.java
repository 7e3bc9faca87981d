// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: an empty view, of no height as it holds nothing. */
public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    /** Loads: nothing is served. */
    public void a() {
    }

    /** Destroys. */
    public void b() {
    }
}
