// Stand-in for the image slider's text slide.
package com.sony.sapphire.alexan.b;

import android.content.Context;

/**
 * Only passes the context to a's constructor.
 */
public class b extends a {

    public b(Context context) {
        super(context);
    }
}
