// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

/** Why native ads did not load. */
public class c {

    public static final c NO_FILL = new c();
}
