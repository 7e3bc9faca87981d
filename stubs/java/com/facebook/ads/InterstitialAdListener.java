// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

public interface InterstitialAdListener {
    /** Loaded. */
    void a(Ad ad);

    /** Not loaded. */
    void a(Ad ad, AdError error);

    /** Clicked. */
    void b(Ad ad);

    /** Counted as seen. */
    void c(Ad ad);

    /** Shown. */
    void d(Ad ad);

    /** Dismissed. */
    void e(Ad ad);
}
