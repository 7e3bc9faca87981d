/*
 * Converts the dimension resource to pixels once, at construction. It then gives every item the
 * same inset on all four sides, whatever the item's position.
 */
package com.torlevel.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The same offset, a dimension resource, on each side of each item. */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent) {
        // Neighbouring items each add their own inset, so the gap between two items is twice the
        // offset while the list's outer edge gets it once.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
