// Stand-in for the support library's fragment transaction, under its renamed members; hands on to
// android.app.FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class t {

    private final FragmentTransaction transaction;

    t(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Puts the fragment into the container, in place of what it held. */
    public t a(int containerId, i fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }

    /** Commits, also after the state is saved. */
    public int c() {
        return transaction.commitAllowingStateLoss();
    }
}
