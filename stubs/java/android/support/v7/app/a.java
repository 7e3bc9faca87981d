// Stand-in for the support library's action bar, under its renamed members; hands on to
// android.app.ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the up arrow. */
    public void a(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    /** Makes the home button clickable. */
    public void b(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Shows or hides the title. */
    public void c(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }
}
