/*
 * Shows one movie's detail page: onCreate sets up the toolbar, a banner and an interstitial ad,
 * then, if Network.isOnline is true, runs LoadDetailTask on Api.channelUrl plus the "Id" extra.
 * The task parses every "LIVETV" entry into movieList and all of their "related" entries into
 * relatedMovies, and bindMovie shows the first entry and either places a RelatedFragment or hides
 * the suggestions block. The movie field stays null until bindMovie runs, and the play, trailer
 * and add-favourite paths check it first. Play opens oihkgd or the utruei web view depending on
 * the entry's type, favourites go through DatabaseHelper keyed by the "Id" extra, and a submitted
 * search opens dfadaf.
 */
package com.torlevel.hdhots;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.a.n;
import android.support.v7.app.e;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.b.a.t;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.torlevel.app.db.DatabaseHelper;
import com.torlevel.ui.home.RelatedFragment;
import com.torlevel.model.Channel;
import com.torlevel.util.Api;
import com.torlevel.util.Network;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class uyenudg extends e {

    TextView channelName;
    TextView detailsText;
    ImageView channelImage;
    /**
     * movieList holds every parsed entry but only index 0 is shown; relatedMovies collects the
     * related items of all entries, not just the first.
     */
    ArrayList<Channel> movieList, relatedMovies;
    ImageView playButton, shareButton, favouriteButton, trailerButton;
    ScrollView scrollView;
    ProgressBar progressBar;
    /**
     * Null until bindMovie assigns it and never reset after that, so a non-null value means the
     * load succeeded.
     */
    Channel movie;
    /**
     * The raw "Id" extra, used both to build the request URL and as the favourites key.
     */
    String movieId;
    LinearLayout suggestedLayout;
    private n fragmentManager;
    private InterstitialAd interstitialAd;
    private InterstitialAd trailerInterstitialAd;
    private AdView bannerAd;
    DatabaseHelper favouriteDb;
    gettru configStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_movie_activity);
        // Kept for bindMovie, which uses it to place RelatedFragment in R.id.Container.
        fragmentManager = f();
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        if (g() != null) {
            g().b(true);
            g().a(true);
            g().c(false);
        }

        // This is one of three ad objects the activity makes; onDestroy calls b() on each of them.
        bannerAd = new AdView(uyenudg.this, getString(R.string.bannerfb), AdSize.c);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.a();

        //Interistial Ad Loader
        interstitialAd = new InterstitialAd(uyenudg.this, getString(R.string.intersialfb));

        // The listener is attached before interstitialAd.a() is called; the callback taking an
        // AdError is empty, so a failed ad leaves the page unchanged.
        interstitialAd.a(new InterstitialAdListener() {

            @Override
            public void a(Ad ad) {
                interstitialAd.c(); // Show the ad once ad is loaded
            }

            @Override
            public void a(Ad ad, AdError error) {
            }

            @Override
            public void b(Ad ad) {

            }

            @Override
            public void c(Ad ad) {

            }

            @Override
            public void d(Ad ad) {
            }

            @Override
            public void e(Ad ad) {
            }
        });
        interstitialAd.a();

        // Built on the application context, so it is not tied to this activity instance.
        favouriteDb = new DatabaseHelper(getApplicationContext());
        movieId = getIntent().getStringExtra("Id");
        channelImage = findViewById(R.id.img_channel);
        playButton = findViewById(R.id.img_play);
        shareButton = findViewById(R.id.image_share);
        favouriteButton = findViewById(R.id.image_favourite);
        channelName = findViewById(R.id.txt_channelname);
        // Both font files must be packaged under assets/fonts for these createFromAsset calls.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/custom2.ttf");
        channelName.setTypeface(font);
        detailsText = findViewById(R.id.txt_details);
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/custom3.ttf");
        detailsText.setTypeface(font1);
        trailerButton = findViewById(R.id.image_downl2);
        scrollView = findViewById(R.id.scrollView);
        progressBar = findViewById(R.id.progressBar1);
        suggestedLayout = findViewById(R.id.lyt_may_you);
        movieList = new ArrayList<>();
        relatedMovies = new ArrayList<>();

        configStore = gettru.getInstance();
        // When offline only a toast is shown: movie stays null, so play and trailer do nothing and
        // the favourite button can only remove an existing entry.
        if (Network.isOnline(this)) {
            new LoadDetailTask().execute(Api.channelUrl + movieId);
        } else {
            TastyToast.makeText(uyenudg.this, getString(R.string.conne_msg1), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMovie();
            }
        });

        // Each click destroys the previous interstitial and builds a fresh one, once the movie is
        // loaded. The trailer opens from the error callback or from e(), so a failed ad still
        // leads to the trailer.
        trailerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (movie == null) {
                    return;
                }
                if (trailerInterstitialAd != null) {
                    trailerInterstitialAd.b();
                }
                trailerInterstitialAd = new InterstitialAd(uyenudg.this, getString(R.string.intersialfb));
                trailerInterstitialAd.a(new InterstitialAdListener() {

                    @Override
                    public void a(Ad ad) {
                        trailerInterstitialAd.c();
                    }

                    @Override
                    public void a(Ad ad, AdError error) {
                        // movie is non-null here because onClick returned early otherwise and the
                        // field is never cleared; its trailer string goes straight to Uri.parse.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movie.getTrailer())));
                    }

                    @Override
                    public void b(Ad ad) {

                    }

                    @Override
                    public void c(Ad ad) {

                    }

                    @Override
                    public void d(Ad ad) {

                    }

                    @Override
                    public void e(Ad ad) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movie.getTrailer())));
                    }
                });
                trailerInterstitialAd.a();
            }
        });

        // Favourite state is read from the database on every click, so the icon follows storage.
        // Adding copies id, title, image, rating and views from the loaded movie, so it waits for
        // the load.
        favouriteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ContentValues values = new ContentValues();
                if (favouriteDb.isFavourite(movieId)) {
                    favouriteDb.removeFavourite(movieId);
                    favouriteButton.setImageResource(R.drawable.btn_favourites);
                    TastyToast.makeText(uyenudg.this, getString(R.string.favourite_remove), TastyToast.LENGTH_LONG, 4);
                } else if (movie != null) {
                    // The row's id is movieId from the extra, not movie.getId(), so isFavourite,
                    // removeFavourite and insert all use the same key; for example, an extra of
                    // "42" gives the row id "42".
                    values.put("id", movieId);
                    values.put("title", movie.getTitle());
                    values.put("image", movie.getImage());
                    values.put("rating", movie.getRating());
                    values.put("views", movie.getViews());
                    favouriteDb.insert("favourite", values, null);
                    favouriteButton.setImageResource(R.drawable.btn_favourite_hovers);
                    TastyToast.makeText(uyenudg.this, getString(R.string.favourite_add), TastyToast.LENGTH_LONG, 1);
                }
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (movie == null) {
                    return;
                }
                // isLiveUrl is true only when channel_type equals "live_url" exactly; any other
                // string opens the web view with just the URL and no subtitle.
                if (movie.isLiveUrl()) {
                    Intent intent = new Intent(uyenudg.this, oihkgd.class);
                    intent.putExtra("url", movie.getUrl());
                    // oihkgd reads both "url" and "subtitle", so both are passed here.
                    intent.putExtra("subtitle", movie.getSubtitle());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(uyenudg.this, utruei.class);
                    intent.putExtra("url", movie.getUrl());
                    startActivity(intent);
                }
            }
        });

        // Sets the icon from the database before the load finishes, so it is right even when
        // offline.
        updateFavouriteIcon();

        // Shown on every creation of this screen, ahead of any load result.
        TastyToast.makeText(uyenudg.this, "Please Report to Us if Some Movie Can't Play", 0, 2);
    }

    /**
     * Requires a non-empty movieList, which parseResponse checks before calling; the description
     * is rendered as HTML through Html.fromHtml.
     */
    private void bindMovie() {
        movie = movieList.get(0);
        channelName.setText(movie.getTitle());
        detailsText.setText(Html.fromHtml(movie.getDescription()));
        // The image address is Api.imagesUrl followed directly by the entry's thumbnail name.
        t.a(this).a(Api.imagesUrl + movie.getImage()).a(channelImage);
        // With no related items the whole suggestions block is hidden instead of showing an empty
        // fragment.
        if (!relatedMovies.isEmpty()) {
            RelatedFragment relatedFragment = RelatedFragment.newInstance(relatedMovies);
            fragmentManager.a().a(R.id.Container, relatedFragment).c();
        } else {
            suggestedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * As an inner class the task uses the activity's views and lists directly; the annotation
     * silences the lint warning about that reference.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadDetailTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the page behind the spinner until parseResponse restores both views.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... url) {
            return fetchJson(url);
        }

        @Override
        protected void onPostExecute(String jsonResponse) {
            parseResponse(jsonResponse);
        }

        protected String fetchJson(String... url) {
            // Only the first argument is used; onCreate passes a single URL.
            return Network.fetchText(url[0]);
        }

        /**
         * A null or empty response, or one with no entry parsed, shows a message and returns
         * before bindMovie. After a JSONException, bindMovie still runs with whatever was parsed
         * before the failure.
         */
        protected void parseResponse(String jsonResponse) {
            super.onPostExecute(jsonResponse);
            // The views are restored before any check, so the spinner goes away even on a missing
            // or broken response.
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (jsonResponse == null || jsonResponse.length() == 0) {
                TastyToast.makeText(uyenudg.this, getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                return;
            }

            try {
                JSONObject jsonObj = new JSONObject(jsonResponse);
                JSONArray movies = jsonObj.getJSONArray("LIVETV");
                for (int i = 0; i < movies.length(); i++) {
                    JSONObject obj = movies.getJSONObject(i);
                    // This local shadows the movie field, so the field stays null here and is set
                    // only in bindMovie.
                    Channel movie = new Channel();
                    movie.setId(obj.getInt("id"));
                    movie.setTitle(obj.getString("channel_title"));
                    movie.setRating(obj.getString("channel_rating"));
                    movie.setViews(obj.getString("Counter"));
                    movie.setImage(obj.getString("channel_thumbnail"));
                    movie.setUrl(obj.getString("channel_url"));
                    movie.setDescription(obj.getString("channel_desc"));
                    movie.setSubtitle(obj.getString("channel_subtitle"));
                    movie.setTrailer(obj.getString("channel_trailer"));
                    // The comparison is exact and case-sensitive, so "Live_URL" counts as not
                    // live.
                    movie.setLiveUrl(obj.getString("channel_type").equals("live_url"));
                    // The entry is added before "related" is read, so an entry whose "related" is
                    // missing or malformed is kept without its related items, and the loop then
                    // stops.
                    movieList.add(movie);

                    JSONArray related = obj.getJSONArray("related");
                    if (related.length() != 0) {
                        for (int j = 0; j < related.length(); j++) {
                            JSONObject relatedObj = related.getJSONObject(j);
                            Channel relatedMovie = new Channel();
                            relatedMovie.setId(relatedObj.getInt("rel_id"));
                            relatedMovie.setTitle(relatedObj.getString("rel_channel_title"));
                            relatedMovie.setImage(relatedObj.getString("rel_channel_thumbnail"));
                            relatedMovie.setRating(relatedObj.getString("rel_channel_rating"));
                            relatedMovie.setViews(relatedObj.getString("rel_Counter"));
                            relatedMovies.add(relatedMovie);
                        }
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            if (movieList.isEmpty()) {
                TastyToast.makeText(uyenudg.this, getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
                return;
            }
            bindMovie();
        }
    }

    private void shareMovie() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The share text is R.string.share_msg with the package name appended directly, with no
        // separator added.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg) + getPackageName());
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }

    /**
     * Reflects only the stored state for movieId, independent of whether the movie has loaded.
     */
    private void updateFavouriteIcon() {
        if (favouriteDb.isFavourite(movieId)) {
            favouriteButton.setImageResource(R.drawable.btn_favourite_hovers);
        } else {
            favouriteButton.setImageResource(R.drawable.btn_favourites);
        }
    }

    @Override
    public void onBackPressed() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if a Mabaur instance is already in the task, every
        // activity above it, this one included, is closed.
        Intent intent = new Intent(this, Mabaur.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        // Losing focus passes searchItem to android.support.v4.i.i.a and clears the query text;
        // the false argument to setQuery means nothing is submitted.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    android.support.v4.i.i.a(searchItem);
                    searchView.setQuery("", false);
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.c() {
            @Override
            public boolean a(String query) {
                // The query goes to dfadaf as the "search" extra; clearFocus below then fires the
                // focus listener, which clears the field.
                Intent intent = new Intent(uyenudg.this, dfadaf.class);
                intent.putExtra("search", query);
                startActivity(intent);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean b(String newText) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The null checks cover a destroy before onCreate built the ads, or before any trailer click.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.b();
        }
        if (trailerInterstitialAd != null) {
            trailerInterstitialAd.b();
        }
        if (bannerAd != null) {
            bannerAd.b();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The toolbar's home item reuses onBackPressed, so it also returns to Mabaur with
            // FLAG_ACTIVITY_CLEAR_TOP.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
