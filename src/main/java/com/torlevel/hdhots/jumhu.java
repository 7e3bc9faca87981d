/*
 * Shows a grid of channels fetched as JSON, picking the feed from the "which" extra. onCreate sets
 * up the toolbar, the grid and a banner, and only when Network.isOnline is true starts
 * LoadCategoryTask with listUrl(). The task fetches the text off the main thread, then back on it
 * fills the movies list from the "LIVETV" array and calls refreshList to bind a new
 * ChannelAdapter. setLoading swaps the progress bar and the grid, while emptyLayout is shown for a
 * missing response or when adapter.a() returns 0.
 */
package com.torlevel.hdhots;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.e;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.torlevel.ui.adapter.ChannelAdapter;
import com.torlevel.model.Channel;
import com.torlevel.util.Api;
import com.torlevel.util.ItemOffsetDecoration;
import com.torlevel.util.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class jumhu extends e {

    public RecyclerView movieGrid;
    ChannelAdapter adapter;
    String category;
    /**
     * Filled only by parseResponse and handed as a whole to each new ChannelAdapter in
     * refreshList.
     */
    ArrayList<Channel> movies;

    private ProgressBar progressBar;
    private LinearLayout emptyLayout;

    private AdView bannerAd;

    /**
     * Turning loading off leaves emptyLayout untouched; parseResponse or refreshList sets it
     * afterwards.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            movieGrid.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            movieGrid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh adapter over the whole list on every call rather than updating the old one,
     * and sets the not-found layout from that adapter.
     */
    private void refreshList() {
        adapter = new ChannelAdapter(this, movies);
        movieGrid.setAdapter(adapter);
        if (adapter.a() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        if (g() != null) {
            g().b(true);
            g().a(true);
        }
        // The caller must supply "which", since listUrl calls equals on it.
        category = getIntent().getStringExtra("which");
        movies = new ArrayList<>();
        emptyLayout = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);
        movieGrid = findViewById(R.id.vertical_courses_list);
        // The column count comes from a resource, so it can differ by device configuration through
        // resource qualifiers.
        int numberOfColumns = getResources().getInteger(R.integer.number_of_column);
        movieGrid.setHasFixedSize(true);
        movieGrid.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        movieGrid.a(itemDecoration);
        // When offline no task runs, so the spinner is never shown and the views keep the layout's
        // initial visibility.
        if (Network.isOnline(this)) {
            new LoadCategoryTask().execute(listUrl());
        }

        // The banner uses the placement id in R.string.bannerfb and is added to banner_container
        // before a() is called; onDestroy calls b() on it.
        bannerAd = new AdView(jumhu.this, getString(R.string.bannerfb), AdSize.c);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.a();
    }

    /** The feed this grid shows: "which" "0" is the latest, any other value the featured. */
    protected String listUrl() {
        return category.equals("0") ? Api.latestUrl : Api.featuredUrl;
    }

    @Override
    protected void onDestroy() {
        // The check covers a destroy that happens before onCreate reached the banner.
        if (bannerAd != null) {
            bannerAd.b();
        }
        super.onDestroy();
    }

    /**
     * As an inner class the task reaches the activity's fields and methods directly; the
     * annotation silences the lint warning about that reference.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadCategoryTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoading(true);
        }

        @Override
        protected String doInBackground(String... strings) {
            return fetchJson(strings);
        }

        @Override
        protected void onPostExecute(String jsonResponse) {
            parseResponse(jsonResponse);
        }

        /**
         * Only the first argument is used, and execute in onCreate passes exactly one URL.
         */
        protected String fetchJson(String... url) {
            return Network.fetchText(url[0]);
        }

        protected void parseResponse(String jsonResponse) {
            super.onPostExecute(jsonResponse);
            setLoading(false);
            // A missing or empty body shows the not-found layout and skips refreshList, so the
            // grid gets no adapter.
            if (jsonResponse == null || jsonResponse.length() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            try {
                JSONObject jsonObj = new JSONObject(jsonResponse);
                // This local array shadows the field of the same name, which is why the loop adds
                // to jumhu.this.movies.
                JSONArray movies = jsonObj.getJSONArray("LIVETV");
                for (int i = 0; i < movies.length(); i++) {
                    JSONObject obj = movies.getJSONObject(i);
                    Channel movie = new Channel();
                    // Each key is required: a missing key or wrong type throws JSONException and
                    // ends the loop, but entries already added stay and refreshList still runs.
                    // Example: if the third entry lacks "Counter", two channels are shown.
                    movie.setId(obj.getInt("id"));
                    movie.setTitle(obj.getString("channel_title"));
                    movie.setRating(obj.getString("channel_rating"));
                    movie.setViews(obj.getString("Counter"));
                    movie.setImage(obj.getString("channel_thumbnail"));
                    jumhu.this.movies.add(movie);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            refreshList();
        }

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home item takes the same path as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
