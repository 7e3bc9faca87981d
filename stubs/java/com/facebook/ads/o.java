// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A native ad's view: an empty view. */
public class o extends View {

    public o(Context context, r adsManager, p.a type) {
        super(context);
    }
}
