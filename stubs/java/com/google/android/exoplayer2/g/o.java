// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2.g;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.j.l;

/** A single sample, such as a subtitle file, at an address. */
public class o {

    final Uri uri;
    final l dataSourceFactory;

    /**
     * The format and duration are ignored.
     */
    public o(Uri uri, l dataSourceFactory, Format format, long durationUs) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
