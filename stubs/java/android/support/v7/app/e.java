// Stand-in for the support library's activity base class, under the renamed name the screens call.
// It hands on to the framework: the toolbar becomes the window's action bar, fragments are
// android.app fragments.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.a.n;
import android.support.v7.widget.Toolbar;

public class e extends Activity {

    /** Makes the toolbar this window's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when the window has none. */
    public a g() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }

    /** The fragment manager. */
    public n f() {
        // A new wrapper on each call, where the support library returns the same manager every
        // time.
        return new n(getFragmentManager());
    }
}
