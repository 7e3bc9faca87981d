// Stand-in for the support library's fragment, under the renamed members the screens call; hands
// on to android.app.Fragment.
package android.support.v4.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Extends the framework fragment, whereas the support library's fragment is a class of its own.
 */
public class i extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    /** Makes the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Runs once the view is made. */
    public void a(View view, Bundle savedInstanceState) {
    }

    public Context i() {
        return getContext();
    }

    public e j() {
        return (e) getActivity();
    }

    public Resources k() {
        return getResources();
    }

    public View p() {
        return getView();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
