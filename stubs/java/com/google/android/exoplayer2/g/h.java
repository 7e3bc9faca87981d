// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2.g;

import java.io.IOException;

/** A video and a subtitle played together. */
public class h {

    private final d video;
    private final o subtitle;

    public h(d video, o subtitle) {
        this.video = video;
        this.subtitle = subtitle;
    }

    /** Opens both addresses; throws when one does not answer. */
    public void open() throws IOException {
        // Opens the video first; when it fails, the subtitle is never tried.
        video.dataSourceFactory.open(video.uri);
        subtitle.dataSourceFactory.open(subtitle.uri);
    }
}
