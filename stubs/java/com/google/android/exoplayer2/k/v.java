// Stand-in for the video player library, under the renamed names the player screen calls: a
// player is a renderer, so nothing here decodes or shows a frame.
package com.google.android.exoplayer2.k;

import android.content.Context;

public class v {

    /** The user agent: the application's name, then the package. */
    public static String a(Context context, String applicationName) {
        // Leaves out the version parts that the library's user agent carries.
        return applicationName + " (" + context.getPackageName() + ")";
    }
}
