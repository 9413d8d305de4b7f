/*
 * Checks the launch path. During setup the splash seeds the interstitial id into prefs, and after
 * 1300 ms of looper time it starts MainActivity and finishes. MainActivity keeps the screen on,
 * and with Play services unavailable under Robolectric it shows Google's resolution dialog.
 */
package com.free.kbc.liveanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.free.kbc.liveanswer.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashSeedsInterstitialIdAndOpensMain() {
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // The seed is read right after setup, before the looper moves, so it must be written on
        // the splash's creation path.
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                PrefUtils.fetchAdIds(splash.get(), AdmobAdIds.ADS_TYPE.INTERSTITIAL.getValue()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void mainKeepsScreenOn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        int flags = main.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        main.pause().stop().destroy();
    }

    @Test
    public void mainOffersGoogleFixWhenPlayServicesAreMissing() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Only a substring is checked because the dialog's wording comes from the Play services
        // library.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Google Play services"));
        main.pause().stop().destroy();
    }
}
