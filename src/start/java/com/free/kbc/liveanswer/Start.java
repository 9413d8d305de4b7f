/*
 * Launches the splash screen under Robolectric and advances the main looper past its delay. It
 * then builds MainActivity from the intent that the splash started. For the chosen number of
 * seconds it idles the looper in 100 ms steps, printing the visible texts whenever they differ
 * from the last print. Finally it draws the decor view to a PNG and tears the activity down.
 */
package com.free.kbc.liveanswer;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: Robolectric is this app's host here. It launches SplashScreen, lets its
 * animation end, follows the intent it started into MainActivity and keeps the main looper running
 * for -Dstart.seconds (30 by default), printing the screen's texts whenever they change. Then it
 * writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // JUnitCore runs the run method as a test, so the Robolectric runner sets up the Android
        // environment first; the process exits with 0 only when that run succeeded, so any
        // exception shows in the exit status.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The device's notification sound, which the answer alert plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Settings.System.DEFAULT_NOTIFICATION_URI.toString()),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // Advances the looper's clock 1300 ms so that callbacks the splash posted with a delay
        // run, including the one that starts the next activity; without this,
        // getNextStartedActivity below would have nothing to return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        ActivityController<MainActivity> main = Robolectric
                .buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        View screen = main.get().getWindow().getDecorView();
        // The deadline is wall-clock time, not looper time: with the default of 30 the loop runs
        // about 30 real seconds, each pass moving the virtual clock 100 ms and sleeping 100 ms, so
        // app timers advance at roughly real speed while background threads get real time to
        // deliver.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 30);
        String shown = "";
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String texts = texts(screen, new StringBuilder()).toString();
            // Comparing the whole joined text of the screen means an unchanged screen is never
            // printed twice, even though it is read every pass.
            if (!texts.equals(shown)) {
                shown = texts;
                System.out.println("--- screen ---\n" + texts);
            }
            Thread.sleep(100);
        }
        // The bitmap takes the decor view's laid-out size; with native graphics mode the draw
        // produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Finishing the lifecycle comes after the capture, so the image shows the resumed screen.
        main.pause().stop().destroy();
    }

    /**
     * Walks the tree depth-first in child order, appending each non-empty TextView text (buttons
     * included, as they extend TextView) on its own line; a view that is not VISIBLE is skipped
     * with its whole subtree, so text inside GONE or INVISIBLE containers never appears.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                texts(((ViewGroup) view).getChildAt(n), out);
            }
        }
        return out;
    }
}
