// Stand-in for the image slider's slide, under the renamed names the code calls: its view shows
// the image (loaded through com.b.a.t) under its description, and a tap calls the listener.
package com.sony.sapphire.alexan.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.t;

public abstract class a {

    /** The click listener. */
    public interface b {
        void a(a slide);
    }

    /** How the image fills the slide. */
    public enum c {
        Fit
    }

    private final Context context;
    private final Bundle bundle = new Bundle();
    private String description;
    private String url;
    private b listener;

    protected a(Context context) {
        this.context = context;
    }

    /** The description. */
    public a a(String description) {
        this.description = description;
        return this;
    }

    /** The image address. */
    public a b(String url) {
        this.url = url;
        return this;
    }

    /**
     * The scale is ignored; f() always stretches the image to fill the slide.
     */
    public a a(c scale) {
        return this;
    }

    /** The slide's own extras. */
    public Bundle g() {
        return bundle;
    }

    public a a(b listener) {
        this.listener = listener;
        return this;
    }

    /** The slide's view. */
    public View f() {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        view.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView text = new TextView(context);
        text.setText(description);
        view.addView(text);
        t.a(context).a(url).a(image);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(a.this);
                }
            }
        });
        return view;
    }
}
