// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.w;

/** The player's view: it takes the player and the subtitle style, and shows nothing. */
public class SimpleExoPlayerView extends FrameLayout {

    private final SubtitleView subtitleView;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new SubtitleView(context);
        addView(subtitleView);
    }

    public void setPlayer(w player) {
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }
}
