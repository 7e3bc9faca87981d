/*
 * Robolectric tests that drive uyenudg, and the screens it starts, against StubServer, checking
 * what each button starts or stores. Each test first starts the server and keeps its base, so
 * expected media addresses can be built from it. detail() builds the screen for an id and waits
 * for its movie, because loading finishes off the main thread. Started screens are read one at a
 * time through HomeTest.next. Favourite state is checked directly in the table through
 * DatabaseHelper.
 */
package com.torlevel.hdhots;

import static com.torlevel.hdhots.HomeTest.next;
import static com.torlevel.hdhots.HomeTest.text;
import static com.torlevel.hdhots.HomeTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.torlevel.app.db.DatabaseHelper;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The detail screen and what it opens: player, web view, share, favourites, trailer, search. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Base address of the server started for this test, the prefix of every media address the
     * screens are expected to use.
     */
    private String base;

    @Before
    public void startServer() throws IOException {
        base = StubServer.start();
    }

    private static uyenudg detail(String id) throws InterruptedException {
        uyenudg detail = Robolectric.buildActivity(uyenudg.class, new Intent().putExtra("Id", id)).setup().get();
        // The movie field fills only after the background load, so reading the views earlier would
        // find them empty; assertTrue fails the test if the wait times out.
        assertTrue(StubServer.waitFor(() -> detail.movie != null));
        return detail;
    }

    private static int icon(uyenudg detail) {
        // Compares the resource each drawable was created from, because two drawables cannot be
        // compared directly for which icon they show.
        return shadowOf(detail.favouriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheMovieAndItsRelatedRow() throws InterruptedException {
        uyenudg detail = detail("1");
        assertEquals("The Quiet House", detail.channelName.getText().toString());
        assertEquals("A family moves into a house where nothing makes a sound.", detail.detailsText.getText().toString());
        assertTrue(StubServer.waitFor(() -> detail.channelImage.getDrawable() != null));
        // Movie 1 comes with two related movies; the second has id 4, which its tap must pass on
        // as text.
        assertEquals(2, view(detail, R.id.recycleView).getChildCount());
        view(detail, R.id.recycleView).getChildAt(1).performClick();
        assertEquals("4", next().getStringExtra("Id"));
        // Movie 5 has no related movies, so its whole suggested section is GONE rather than shown
        // empty.
        assertEquals(View.GONE, detail("5").suggestedLayout.getVisibility());
    }

    @Test
    public void playOpensThePlayerForALiveUrlAndTheWebViewOtherwise() throws InterruptedException {
        // Movie 1 is a live url, so the player screen opens with both the video and the subtitle
        // address.
        detail("1").playButton.performClick();
        Intent player = next();
        assertEquals(oihkgd.class.getName(), player.getComponent().getClassName());
        assertEquals(base + "media/clip.mp4", player.getStringExtra("url"));
        assertEquals(base + "media/clip.srt", player.getStringExtra("subtitle"));
        // Movie 3 is not, so the web view screen is started; building it from that same intent
        // shows which address it loads.
        detail("3").playButton.performClick();
        utruei web = Robolectric.buildActivity(utruei.class, next()).setup().get();
        assertEquals(base + "media/watch.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void playerGetsReadyForAServedVideoAndOffersToRetryOneThatFails() throws InterruptedException {
        Intent intent = new Intent().putExtra("url", base + "media/clip.mp4").putExtra("subtitle", base + "media/clip.srt");
        oihkgd player = Robolectric.buildActivity(oihkgd.class, intent).setup().get();
        View spinner = player.findViewById(R.id.load);
        // Forced visible first, so the wait below can pass only when the player itself hides the
        // spinner once it is ready.
        spinner.setVisibility(View.VISIBLE);
        assertTrue(StubServer.waitFor(() -> spinner.getVisibility() == View.GONE));
        // No dialog means the served video and subtitle were prepared without error.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // A subtitle address the server does not serve makes preparation fail and brings up the
        // retry dialog.
        intent.putExtra("subtitle", base + "media/missing.srt");
        Robolectric.buildActivity(oihkgd.class, intent).setup();
        assertTrue(StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button retries; the retry fails again and shows a new dialog, so a
        // different latest dialog proves a second attempt ran.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StubServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog));
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareSendsTheMessageAndThePackageName() throws InterruptedException {
        detail("2").shareButton.performClick();
        Intent share = next();
        // The share goes out as ACTION_SEND with a message that ends in the store address built
        // from the package name.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Watch movies with this app: https://play.google.com/store/apps/details?id=com.torlevel.hdhots",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void heartAddsAndRemovesTheFavourite() throws InterruptedException {
        uyenudg detail = detail("2");
        // Movie 2 starts out as not favourite, so the btn_favourites icon shows.
        assertEquals(R.drawable.btn_favourites, icon(detail));
        detail.favouriteButton.performClick();
        assertEquals(R.drawable.btn_favourite_hovers, icon(detail));
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // Read straight from the table to check that the stored rating and views are the served
        // values, 6.8 and 980, and not only that a row exists.
        try (Cursor row = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT rating, views FROM favourite WHERE id = ?", new String[]{"2"})) {
            assertTrue(row.moveToFirst());
            assertEquals("6.8", row.getString(0));
            assertEquals("980", row.getString(1));
        }
        // A newly built screen for the same id reads the stored row, so it opens with the
        // btn_favourite_hovers icon.
        uyenudg reopened = detail("2");
        assertEquals(R.drawable.btn_favourite_hovers, icon(reopened));
        reopened.favouriteButton.performClick();
        assertEquals(R.drawable.btn_favourites, icon(reopened));
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        // Removal has to delete the row, not just swap the icon.
        assertFalse(new DatabaseHelper(RuntimeEnvironment.getApplication()).isFavourite("2"));
    }

    @Test
    public void unknownIdToastsNoDataAndTheButtonsWaitForAMovie() throws InterruptedException {
        // Id 99 is unknown to the server, so the screen is built without detail(), which would
        // wait for a movie that never arrives.
        uyenudg detail = Robolectric.buildActivity(uyenudg.class, new Intent().putExtra("Id", "99")).setup().get();
        assertTrue(StubServer.waitFor(() -> "No data found".equals(ShadowToast.getTextOfLatestToast())));
        detail.playButton.performClick();
        detail.favouriteButton.performClick();
        detail.trailerButton.performClick();
        // Runs all queued main-thread work, so any screen a click started would already be
        // recorded before next() is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // With no movie loaded, none of the three buttons starts a screen or stores a favourite.
        assertNull(next());
        assertFalse(new DatabaseHelper(RuntimeEnvironment.getApplication()).isFavourite("99"));
    }

    @Test
    public void trailerOpensAfterTheInterstitialFails() throws InterruptedException {
        detail("1").trailerButton.performClick();
        // The trailer opens only after the interstitial fails, which happens asynchronously; peek
        // waits without consuming the intent that next() then reads.
        assertTrue(StubServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent trailer = next();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        assertEquals(base + "media/clip.mp4", trailer.getDataString());
    }

    @Test
    public void searchShowsTheMatchesOrTheEmptyView() throws InterruptedException {
        uyenudg detail = detail("1");
        MenuItem item = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        // The search view exists only once the item is expanded; submitting the query starts the
        // search screen.
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("QUIET", true);
        Intent search = next();
        // The query is passed on exactly as typed, upper case included; "QUIET" still finds "The
        // Quiet House".
        assertEquals("QUIET", search.getStringExtra("search"));
        dfadaf results = Robolectric.buildActivity(dfadaf.class, search).setup().get();
        assertTrue(StubServer.waitFor(() -> results.movieGrid.getChildCount() > 0));
        assertEquals(1, results.movieGrid.getChildCount());
        assertEquals("The Quiet House", text(results.movieGrid.getChildAt(0)));
        // Reuses the intent with a query that matches nothing, which has to show the not-found
        // view and no rows.
        dfadaf none = Robolectric.buildActivity(dfadaf.class, search.putExtra("search", "nothing like it")).setup().get();
        assertTrue(StubServer.waitFor(() -> none.findViewById(R.id.lyt_not_found).getVisibility() == View.VISIBLE));
        assertEquals(0, none.movieGrid.getChildCount());
    }

    @Test
    public void backAndHomeOnTheDetailReturnToTheMainScreen() throws InterruptedException {
        uyenudg detail = detail("1");
        // Back starts the main screen with only CLEAR_TOP set, so an existing main screen comes
        // forward and the screens above it are cleared.
        detail.onBackPressed();
        Intent back = next();
        assertEquals(Mabaur.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertEquals(Mabaur.class.getName(), next().getComponent().getClassName());
        // On jumhu, by contrast, the home button finishes the screen instead of starting the main
        // one.
        jumhu grid = Robolectric.buildActivity(jumhu.class, new Intent().putExtra("which", "0")).setup().get();
        shadowOf(grid).clickMenuItem(android.R.id.home);
        assertTrue(grid.isFinishing());
    }
}
