// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Native ads: loading answers on the main thread with the listener's error (no fill). */
public class r {

    public interface a {
        /** Loaded. */
        void a();

        /** Not loaded. */
        void a(c error);
    }

    private a listener;

    public r(Context context, String placementId, int count) {
    }

    public void a(a listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a(n.b cache) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(c.NO_FILL);
            }
        });
    }
}
