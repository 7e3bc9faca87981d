// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.g.h;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player. Preparing opens each source's address off the main thread; when all answer, the
 * listeners get state 3 (ready), and when one does not, an ExoPlaybackException. Stopping or
 * releasing drops an answer still on its way.
 */
public class w {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<f_2.a> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private int preparation;

    /** Prepares the source. */
    public void a(final h source) {
        // Prepare, stop and release each bump this number; an answer for an older one (prepared as
        // 1, then stopped to 2) is dropped.
        final int current = ++preparation;
        new Thread(() -> {
            IOException failure = null;
            try {
                source.open();
            } catch (IOException e) {
                failure = e;
            }
            final IOException error = failure;
            mainHandler.post(() -> {
                if (current != preparation) {
                    return;
                }
                for (f_2.a listener : listeners) {
                    if (error == null) {
                        listener.a(playWhenReady, 3);
                    } else {
                        listener.a(new ExoPlaybackException(error));
                    }
                }
            });
        }).start();
    }

    /** Plays when ready, or pauses. */
    public void a(boolean playWhenReady) {
        // Only stored; the library also tells listeners of the change at once.
        this.playWhenReady = playWhenReady;
    }

    public void a(f_2.a listener) {
        listeners.add(listener);
    }

    /** Stops. */
    public void e() {
        preparation++;
    }

    /** Releases. */
    public void f() {
        preparation++;
        listeners.clear();
    }
}
