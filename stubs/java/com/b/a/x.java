// Stand-in for the image loader's request under a renamed name; hands on to Picasso's
// RequestCreator.
package com.b.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class x {

    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    /** Loads the image into the view. */
    public void a(ImageView view) {
        request.into(view);
    }
}
