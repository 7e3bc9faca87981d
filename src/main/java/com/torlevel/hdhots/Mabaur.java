/*
 * Main activity: it sets its layout, passes the layout's toolbar to a, and on a fresh start passes
 * a new HomeFragment for the Container view along the f() call chain.
 */
package com.torlevel.hdhots;

import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;

import com.torlevel.ui.home.HomeFragment;

/**
 * Main screen, opened by the splash and returned to from the detail screen: its toolbar over the
 * home screen.
 */
public class Mabaur extends e {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        // A recreated screen has saved state and skips this step, so only a first start passes a
        // new HomeFragment.
        if (savedInstanceState == null) {
            f().a().a(R.id.Container, new HomeFragment()).b();
        }
    }
}
