/*
 * Starts from the manifest's launcher intent and builds each screen from the intent it receives.
 * It waits until the latest row has rows and every image view holds a picture. It then prints the
 * visible texts and draws the decor view into an ARGB bitmap written as a PNG under target. Native
 * graphics mode makes the drawing real, and the fixed qualifier makes its size known.
 */
package com.torlevel.hdhots;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, run with mvn -q test -Dtest=LaunchApp (left out of the suite): starts the stub API
 * server and the launcher activity, follows the splash to the screen it opens, waits for the home
 * screen to load, prints the texts on screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + StubServer.start());
        Application application = RuntimeEnvironment.getApplication();
        // Built from the launcher intent, so whatever activity the manifest declares as launcher
        // is the one that opens.
        Activity app = open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        // The launched screen starts the next one during setup, so that intent is already queued
        // here.
        Intent next = shadowOf(application).getNextStartedActivity();
        Activity home = open(next);
        View screen = home.getWindow().getDecorView();
        // The wait's outcome is not checked; on a timeout the texts and screenshot show whatever
        // has loaded by then.
        StubServer.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_latest)).getChildCount() > 0
                && imagesShown(screen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the images fade in
        System.out.println(app.getLocalClassName() + " opened " + home.getLocalClassName() + "; on screen:");
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Resolves the class named in the intent's component so any activity can be opened; an
        // intent with no explicit component throws here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean imagesShown(View view) {
        // An image view counts as shown once it has any drawable.
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        // Views that are neither images nor groups, and empty groups, count as shown; one missing
        // image anywhere in the tree makes the whole check false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!imagesShown(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree, so texts inside gone or invisible sections are
        // not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, leaving only the words a user would read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
