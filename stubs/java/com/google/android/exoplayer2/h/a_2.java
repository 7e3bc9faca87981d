// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2.h;

import android.graphics.Typeface;

/** How subtitles are drawn. */
public class a_2 {

    /**
     * Every argument is ignored.
     */
    public a_2(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
    }
}
