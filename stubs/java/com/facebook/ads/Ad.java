// Stand-in for the ad service, under the renamed names the screens call: no ad is ever served.
package com.facebook.ads;

public interface Ad {
}
