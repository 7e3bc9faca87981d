/*
 * Robolectric tests for the splash, the main screen with its slider, rows and categories, and the
 * movie grids, all run against StubServer. The class also supplies the helpers DetailTest imports:
 * view finds a view group by id, text reads a row's title, and next takes the next started screen.
 * Screens load off the main thread, so tests wait for views to fill with StubServer.waitFor. To
 * make requests fail or reach a private server, tests repoint Api with setBase.
 */
package com.torlevel.hdhots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torlevel.util.Api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The splash, the home screen, its slider and rows, and the grids of jumhu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private String base;

    @Before
    public void startServer() throws IOException {
        base = StubServer.start();
    }

    static ViewGroup view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static String text(View item) {
        return ((TextView) item.findViewById(R.id.text)).getText().toString();
    }

    static Intent next() {
        // Consumes the intent, so each call returns the next screen started after the last one
        // read, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity home() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Mabaur.class).setup().get();
        // A filled category row is the sign that the home load has finished and been bound.
        assertTrue(StubServer.waitFor(() -> view(home, R.id.cat_home).getChildCount() > 0));
        return home;
    }

    private static jumhu grid(Intent intent) throws InterruptedException {
        jumhu grid = Robolectric.buildActivity(jumhu.class, intent).setup().get();
        // Waits for either rows or the not-found view, so an empty result ends the wait too; the
        // wait's outcome is not asserted here, and callers assert on what they find.
        StubServer.waitFor(() -> grid.movieGrid.getChildCount() > 0
                || grid.findViewById(R.id.lyt_not_found).getVisibility() == View.VISIBLE);
        return grid;
    }

    @Test
    public void splashFinishesAndOpensTheMainScreen() {
        qotuio splash = Robolectric.buildActivity(qotuio.class).setup().get();
        // The splash finishes itself during setup and has already started the main screen.
        assertTrue(splash.isFinishing());
        assertEquals(Mabaur.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void homeFillsTitlesRowsAndCategoriesFromTheServer() throws InterruptedException {
        Activity home = home();
        assertEquals("Latest Movies", ((TextView) home.findViewById(R.id.txt_latest_home)).getText());
        assertEquals("Featured Movies", ((TextView) home.findViewById(R.id.txt_featured_home)).getText());
        assertEquals("Horror Movies", ((TextView) home.findViewById(R.id.text_horor)).getText());
        assertEquals("Thriller Movies", ((TextView) home.findViewById(R.id.text_thriler)).getText());
        ViewGroup latest = view(home, R.id.rv_latest);
        // Counts and titles are the ones the server serves for each list, checked by position.
        assertEquals(8, latest.getChildCount());
        assertEquals("Last Signal", text(latest.getChildAt(0)));
        assertEquals(4, view(home, R.id.rv_featured).getChildCount());
        assertEquals("The Long Hallway", text(view(home, R.id.rv_horor).getChildAt(1)));
        assertEquals(3, view(home, R.id.rv_thriler).getChildCount());
        assertEquals("Horror", ((TextView) view(home, R.id.cat_home).getChildAt(1)).getText());
        ImageView poster = latest.getChildAt(0).findViewById(R.id.image);
        // Images arrive after the text, so the poster is waited on separately.
        assertTrue(StubServer.waitFor(() -> poster.getDrawable() != null));
    }

    @Test
    public void homeToastsNoDataOnAnEmptyAnswerAndNoConnectionOffline() throws InterruptedException {
        // Under this path the server serves nothing, so every request fails and the home screen
        // must show the no-data toast rather than stay blank.
        Api.setBase(base + "missing/");
        Robolectric.buildActivity(Mabaur.class).setup();
        assertTrue(StubServer.waitFor(() -> "No data found".equals(ShadowToast.getTextOfLatestToast())));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check fails before any request is made, so the toast is there
        // right after setup, with no wait.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Mabaur.class).setup();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeLoadEndingAfterTheScreenStopsOrClosesCrashesNothing() throws InterruptedException {
        // Both screens' loads queue behind this one until the screens have stopped or closed.
        CountDownLatch hold = new CountDownLatch(1);
        // The serial executor runs one task at a time, so while this task waits on the latch no
        // home load can start.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ActivityController<Mabaur> stopped = Robolectric.buildActivity(Mabaur.class).setup();
        // One screen is stopped with its state saved and the other is destroyed: the two states in
        // which a late result must not crash.
        stopped.pause().stop().saveInstanceState(new Bundle());
        Robolectric.buildActivity(Mabaur.class).setup().pause().stop().destroy();
        // Releases the queue, so both held loads now run and deliver to screens that are no longer
        // active.
        hold.countDown();
        // The stopped screen still fills its category row once its load ends.
        assertTrue(StubServer.waitFor(() -> view(stopped.get(), R.id.cat_home).getChildCount() > 0));
        AtomicBoolean fetched = new AtomicBoolean();
        // Queued after the held loads, so once it has run those loads have finished their
        // background work.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> fetched.set(true));
        assertTrue(StubServer.waitFor(fetched::get));
        // Delivers the loads' results on the main thread; a crash from the destroyed screen would
        // surface here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slideTapOpensItsLink() throws InterruptedException {
        // The second slide opens its link as a view intent carrying the link's address.
        view(home(), R.id.slider).getChildAt(1).performClick();
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/quiet-house", intent.getDataString());
    }

    @Test
    public void latestAndFeaturedButtonsOpenTheirGrids() throws InterruptedException {
        Activity home = home();
        home.findViewById(R.id.btn_latest).performClick();
        // The latest button opens a grid with the same eight movies, in the same order, as the
        // home row.
        jumhu latest = grid(next());
        assertEquals(8, latest.movieGrid.getChildCount());
        assertEquals("Last Signal", text(latest.movieGrid.getChildAt(0)));
        home.findViewById(R.id.btn_featured).performClick();
        assertEquals(4, grid(next()).movieGrid.getChildCount());
    }

    @Test
    public void gridShowsTheEmptyViewWhenTheRequestFails() throws InterruptedException {
        // The grid's request fails under this path, so the grid shows the not-found view instead
        // of rows.
        Api.setBase(base + "missing/");
        jumhu grid = grid(new Intent().putExtra("which", "0"));
        assertEquals(View.VISIBLE, grid.findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void gridKeepsTheEntriesParsedBeforeABadOne() throws Exception {
        // A private server on a free loopback port, so this test controls the exact answer without
        // going through StubServer.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The second entry's id is text where a number is expected, so parsing stops there; the
        // grid must keep the first entry, which it has already parsed.
        byte[] answer = ("{\"LIVETV\":[{\"id\":4,\"channel_title\":\"Kept\",\"channel_rating\":\"7\",\"Counter\":\"1\","
                + "\"channel_thumbnail\":\"poster4.png\"},{\"id\":\"five\"}]}").getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            // Every address now points at the private server, whose single handler answers any
            // path with the same body.
            Api.setBase("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/");
            jumhu grid = grid(new Intent().putExtra("which", "1"));
            assertEquals(1, grid.movieGrid.getChildCount());
            assertEquals("Kept", text(grid.movieGrid.getChildAt(0)));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }

    @Test
    public void channelTapOpensItsDetail() throws InterruptedException {
        // The featured row's second movie has id 5, passed as text under "Id".
        view(home(), R.id.rv_featured).getChildAt(1).performClick();
        Intent intent = next();
        assertEquals(uyenudg.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("Id"));
    }
}
