// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.i.c;

public class ExoPlayerFactory {

    /** A new player. */
    public static w a(DefaultRenderersFactory renderersFactory, c trackSelector, DefaultLoadControl loadControl) {
        // All three arguments are ignored.
        return new w();
    }
}
