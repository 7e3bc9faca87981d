/*
 * Overrides jumhu only in its list address: the search address plus the "search" extra,
 * URI-encoded so spaces and symbols stay valid in the query string.
 */
package com.torlevel.hdhots;

import android.net.Uri;

import com.torlevel.util.Api;

/**
 * Search results: the grid of jumhu, filled from the API's search address with the "search"
 * extra as the query.
 */
public class dfadaf extends jumhu {

    @Override
    protected String listUrl() {
        return Api.searchUrl + Uri.encode(getIntent().getStringExtra("search"));
    }
}
