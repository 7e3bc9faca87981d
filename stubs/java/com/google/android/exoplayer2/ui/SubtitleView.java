// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.h.a_2;

/** Where subtitles would be drawn. */
public class SubtitleView extends View {

    public SubtitleView(Context context) {
        super(context);
    }

    /**
     * Ignores the style; the library's view applies it to the cues it draws.
     */
    public void setStyle(a_2 style) {
    }
}
