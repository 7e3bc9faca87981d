// Stand-in for the support library's RecyclerView: no recycling or scrolling engine. Given an
// adapter, it creates and binds one item view per item and lays them out in one row or in a grid
// of N columns (from its layout manager), with each decoration's offsets around each item.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridLayout {

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The item count. */
        public abstract int a();

        /** Makes a holder with its item view. */
        public abstract VH b(ViewGroup parent, int viewType);

        /** Shows the item at the position in the holder. */
        public abstract void a(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        /** Sets the offsets around the item view. */
        public abstract void a(Rect outRect, View view, RecyclerView parent);
    }

    /** How many items stand in a row; 0 puts them all in one. */
    public abstract static class LayoutManager {
        final int columns;

        LayoutManager(int columns) {
            this.columns = columns;
        }
    }

    private final List<ItemDecoration> decorations = new ArrayList<>();
    private LayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.VERTICAL, false);

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the library keeps this as a layout hint.
     */
    public void setHasFixedSize(boolean fixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Adds an item decoration. */
    public void a(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    /** Replaces the items with one bound view for each item of the adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(Adapter adapter) {
        // Binds every item at once and keeps no link to the adapter, so later data changes show
        // only after setAdapter is called again; the library creates views as needed and recycles
        // them.
        removeAllViews();
        int count = adapter.a();
        setColumnCount(Math.max(1, layoutManager.columns == 0 ? count : layoutManager.columns));
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.b(this, 0);
            adapter.a(holder, position);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.a(offsets, holder.itemView, this);
            }
            LayoutParams params = new LayoutParams(holder.itemView.getLayoutParams());
            if (layoutManager.columns > 1) {
                params.width = 0;
                params.columnSpec = spec(UNDEFINED, 1f);
            }
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            addView(holder.itemView, params);
        }
    }
}
