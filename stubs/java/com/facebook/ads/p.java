// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

public class p {

    /** The native ad view's heights. */
    public enum a {
        HEIGHT_300
    }
}
