// Stand-in for the image loader under the renamed name the code calls: t.a(context).a(url).a(view).
// It hands on to Picasso 2.5.2, which does the loading.
package com.b.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class t {

    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** A request for the image at the address. */
    public x a(String url) {
        return new x(picasso.load(url));
    }
}
