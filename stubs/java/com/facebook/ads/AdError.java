// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {

    public static final AdError NO_FILL = new AdError();
}
