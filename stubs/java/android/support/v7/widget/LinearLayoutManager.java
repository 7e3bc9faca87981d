// Stand-in for the support library's linear layout manager: a row, or a column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; the library's manager reverses the item order.
        super(orientation == HORIZONTAL ? 0 : 1);
    }
}
