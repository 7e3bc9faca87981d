// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2.j;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the addresses of sources over HTTP, as the given user agent. */
public class l {

    private final String userAgent;

    /**
     * The context and meter are ignored.
     */
    public l(Context context, String userAgent, j bandwidthMeter) {
        this.userAgent = userAgent;
    }

    /** Opens the address and reads its first byte; throws when it does not answer. */
    public void open(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        // Reads one byte only to confirm that the address answers; nothing is kept.
        try (InputStream in = connection.getInputStream()) {
            in.read();
        } finally {
            connection.disconnect();
        }
    }
}
