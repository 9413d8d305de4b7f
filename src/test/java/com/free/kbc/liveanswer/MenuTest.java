/*
 * Drives MainActivity's options menu and back button under Robolectric and checks the results. The
 * checks cover which activity or intent each menu item starts, how the privacy page's WebView is
 * set up, that the notify toggle is stored through PrefUtils and survives a restart, and the
 * double-back exit window. Tests that need MainActivity build it through start(), which keeps the
 * controller so tearDown can take it to destroyed. clicked() pairs a menu click with taking the
 * intent it started off the shadow's queue.
 */
package com.free.kbc.liveanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.free.kbc.liveanswer.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Holds the controller from the latest start() call; JUnit makes a new instance per test, so
     * it is null in tests that never call start.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Skipped for the privacy policy test, which builds its activity directly and never sets
        // this field.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        // setup() runs create, start, resume and makes the activity visible, so the menu exists
        // before any click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private Intent clicked(ShadowActivity activity, int itemId) {
        activity.clickMenuItem(itemId);
        // getNextStartedActivity removes the intent it returns, so each click reads only its own
        // intent; if nothing was started it is null and the callers' getComponent() throws.
        return activity.getNextStartedActivity();
    }

    @Test
    public void menuOpensInfoPrivacyPolicyRateAndShare() {
        ShadowActivity main = shadowOf(start());
        Intent info = clicked(main, R.id.itm_info);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        // InfoActivity is built from the exact intent the menu produced, so whatever that intent
        // carries reaches it before the toolbar title is read.
        Toolbar toolbar = Robolectric.buildActivity(InfoActivity.class, info).setup().get().findViewById(R.id.tb_main);
        assertEquals("Info", toolbar.getTitle().toString());
        assertEquals(PrivacyPolicyActivity.class.getName(), clicked(main, R.id.itm_privacy_policy).getComponent().getClassName());
        assertEquals("market://details?id=com.free.kbc.liveanswer", clicked(main, R.id.itm_rate).getDataString());
        Intent share = clicked(main, R.id.itm_share);
        // Share is expected to wrap the text intent in a chooser, so the shared text is read from
        // the inner intent under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.free.kbc.liveanswer", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyLoadsThePageWithZoomAndJavaScript() {
        WebView page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get()
                .findViewById(R.id.activity_privacy_policy_webview);
        // Only the URL's ending is compared, so the host part in front of the path may vary.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/o/privacy_policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN"));
        assertTrue(page.getSettings().supportZoom());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void notifyItemFlipsStoredFlagAndRestartShowsIt() {
        MainActivity main = start();
        // The item is looked up on the Toolbar's own menu, so it is the MenuItem the activity
        // inflated there.
        MenuItem notify = ((Toolbar) main.findViewById(R.id.tb_main)).getMenu().findItem(R.id.itm_answer_notify);
        main.onOptionsItemSelected(notify);
        // Preferences start empty in each test, so one selection takes the flag from false to
        // true.
        assertTrue(PrefUtils.fetchAnswerNotification(main));
        // The first activity is destroyed by hand; start() then replaces the controller, so
        // tearDown only destroys the second activity.
        controller.pause().stop().destroy();
        main = start();
        notify = ((Toolbar) main.findViewById(R.id.tb_main)).getMenu().findItem(R.id.itm_answer_notify);
        // After the restart, with the stored flag true, the icon must come from
        // ic_answer_notify_off_28dp; the shadow drawable reports which resource created it.
        assertEquals(R.drawable.ic_answer_notify_off_28dp, shadowOf(notify.getIcon()).getCreatedFromResId());
    }

    @Test
    public void secondBackWithinFourSecondsExits() {
        MainActivity main = start();
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Time: first press at 0 ms, second at 4100 ms. The gap is over 4000 ms, so the second
        // press counts as a new first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A count of two toasts shows the late press showed the prompt again rather than doing
        // nothing.
        assertEquals(2, ShadowToast.shownToastCount());
        // Third press at 5100 ms, 1000 ms after the second. It falls inside the window, so the
        // activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
