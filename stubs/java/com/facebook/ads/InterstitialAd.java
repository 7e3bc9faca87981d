// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad: loading answers on the main thread with the listener's error (no fill). */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void a(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(this, AdError.NO_FILL);
            }
        });
    }

    /** Destroys. */
    public void b() {
        listener = null;
    }

    /** Shows: there is never a loaded ad to show. */
    public boolean c() {
        return false;
    }
}
