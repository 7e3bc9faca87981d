// Stand-in for the support library's menu item helper, under its renamed name.
package android.support.v4.i;

import android.view.MenuItem;

public class i {

    /** Collapses the item's action view. */
    public static boolean a(MenuItem item) {
        return item.collapseActionView();
    }
}
