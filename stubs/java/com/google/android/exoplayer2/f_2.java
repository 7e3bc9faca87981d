// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.i.g;

public class f_2 {

    /** The player's listener. */
    public interface a {
        /** Loading started or stopped. */
        void c(boolean isLoading);

        /** The playback state: 2 buffering, 3 ready. */
        void a(boolean playWhenReady, int playbackState);

        void a(ExoPlaybackException error);

        void e();

        void a(x timeline, Object manifest);

        void a(com.google.android.exoplayer2.g.q trackGroups, g trackSelections);

        void b(int repeatMode);

        void a(q playbackParameters);
    }
}
