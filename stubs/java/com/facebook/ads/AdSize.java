// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

public class AdSize {

    /** The 50 dp banner. */
    public static final AdSize c = new AdSize();
}
