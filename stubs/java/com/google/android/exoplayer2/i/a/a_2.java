// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2.i.a;

import com.google.android.exoplayer2.j.j;

/** Makes track selections that follow the bandwidth. */
public class a_2 {

    /**
     * The meter is ignored.
     */
    public a_2(j bandwidthMeter) {
    }
}
