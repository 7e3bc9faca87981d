// Stand-in for the image slider view, under the renamed names the code calls: it shows every
// slide side by side, each with its image and description; no sliding, indicator or animation.
package com.sony.sapphire.alexan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SliderLayout extends LinearLayout {

    /** The indicator's places. */
    public enum a {
        Center_Bottom
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a slide. */
    public void a(com.sony.sapphire.alexan.b.a slide) {
        // Width 0 with weight 1 splits the width equally: three slides get a third each.
        addView(slide.f(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void setPresetIndicator(a place) {
    }

    public void setCustomAnimation(com.sony.sapphire.alexan.a.b animation) {
    }
}
