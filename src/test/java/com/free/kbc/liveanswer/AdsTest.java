/*
 * Runs MainActivity's ad flow under Robolectric and follows each fallback chain. When AdMob has no
 * fill, rewarded video falls back to StartApp and banners fall back to StartApp and Facebook. With
 * fill switched on through MobileAds.fillForTests, it covers a watched video and ad settings
 * pushed through Firebase. Those settings are stored in prefs and lead to a counted-down
 * interstitial. Outcomes are read from toasts, view visibility, prefs and logcat.
 */
package com.free.kbc.liveanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.kbc.liveanswer.utils.PrefUtils;
import com.free.kbc.liveanswer.utils.Utils;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.FirebaseDatabase;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Resets both pieces of shared state after each test, the static fill switch and the
        // ads_ids node, so the next launch starts from the same baseline.
        controller.pause().stop().destroy();
        MobileAds.fillForTests(false);
        FirebaseDatabase.getInstance().getReference("ads_ids").setValue(null);
    }

    private MainActivity startMain() {
        // Seeds the interstitial id before launch, as the splash screen does, because MainActivity
        // is started here directly.
        PrefUtils.saveFirstTimeInterstitialAdId(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // idle(0) runs everything already posted without moving the clock, so immediate callbacks
        // such as ad load results have run before the caller asserts.
        idle(0);
        return controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean logged(String tag, String message) {
        // Matches the whole message, not a prefix.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    private Fragment openRewardedVideo(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.itm_answer_notification);
        idle(0);
        // The first attached fragment is taken to be the rewarded-video dialog, which holds only
        // while no other fragment is attached.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void rewardedVideoFailureFallsBackToStartAppAndItsRewardUnlocksToday() {
        Fragment dialog = openRewardedVideo(startMain());
        // Without fillForTests(true) AdMob has no video, so the toast shows, the watch button is
        // hidden and a StartApp rewarded-video load is logged.
        assertEquals("Sorry, no video is available now.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.activity_watch_video).getVisibility());
        assertTrue(logged("StartAppAd", "load REWARDED_VIDEO: no fill"));

        ((RewardedVideoDialogFragment) dialog).onVideoCompleted();
        assertEquals(Utils.getTodayDate(), PrefUtils.fetchDateNotifications(controller.get()));
    }

    @Test
    public void watchedAdMobVideoUnlocksAlertsForToday() {
        MobileAds.fillForTests(true);
        Fragment dialog = openRewardedVideo(startMain());
        dialog.getView().findViewById(R.id.activity_watch_video).performClick();
        assertEquals(Utils.getTodayDate(), PrefUtils.fetchDateNotifications(controller.get()));
    }

    @Test
    public void firebaseAdSettingsAreStoredAndCountDownToTheInterstitial() {
        MobileAds.fillForTests(true);
        MainActivity activity = startMain();
        Map<String, Object> record = new HashMap<>();
        record.put("ad_id", "ca-app-pub-3/4");
        // Type 1 is the interstitial slot, so the pushed ad_id is expected under key 1 in prefs,
        // and the unknown extra field must not break parsing.
        record.put("type", 1);
        record.put("is_show", true);
        record.put("extra", "ignored");
        FirebaseDatabase.getInstance().getReference("ads_ids/-LLmW9rrMSZp8I3qcHSK").setValue(record);
        idle(0);
        assertEquals("ca-app-pub-3/4", PrefUtils.fetchAdIds(activity, 1));
        TextView message = activity.findViewById(R.id.tv_msg);
        // The countdown starts at 3 and steps down once per second of looper time; the final
        // idle(1500) covers the last second plus the show, after which the message is hidden.
        assertEquals("An ad shows in 3…", message.getText().toString());
        idle(1000);
        assertEquals("An ad shows in 2…", message.getText().toString());
        idle(1000);
        assertEquals("An ad shows in 1…", message.getText().toString());
        idle(1500);
        assertEquals(View.GONE, message.getVisibility());
        // The logged id is the one seeded by startMain, not the ca-app-pub-3/4 just pushed.
        assertTrue(logged("InterstitialAd", "shown ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));

        // While paused, a pushed change is still stored, but no countdown appears; resuming
        // returns the activity to the state tearDown expects.
        controller.pause();
        record.put("ad_id", "ca-app-pub-5/6");
        FirebaseDatabase.getInstance().getReference("ads_ids/-LLmW9rrMSZp8I3qcHSK").setValue(record);
        idle(0);
        assertEquals("ca-app-pub-5/6", PrefUtils.fetchAdIds(activity, 1));
        assertEquals(View.GONE, message.getVisibility());
        controller.resume();
    }

    @Test
    public void adMobFailuresFallBackToFacebookThenStartAppAndAreLogged() {
        MainActivity activity = startMain();
        LinearLayout ads = activity.findViewById(R.id.ll_ads);
        // With no AdMob fill the container ends up holding exactly one StartApp Banner, and
        // analytics logs a view_item event for each ad slot.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof Banner);
        assertTrue(logged("FirebaseAnalytics", "view_item item_name=BANNER_LARGE3"));
        assertTrue(logged("FirebaseAnalytics", "view_item item_name=INTERSTITIAL3"));

        // Writing only is_show to the record triggers a show attempt, which StartApp logs as "no
        // ad to show" when nothing is loaded.
        FirebaseDatabase.getInstance().getReference("ads_ids/-LLmW9rrMSZp8I3qcHSK/is_show").setValue(true);
        idle(0);
        assertTrue(logged("StartAppAd", "no ad to show"));

        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        idle(0);
        // InfoActivity hides its AdMob view and appends a Facebook AdView as the last child of
        // ll_ads.
        assertEquals(View.GONE, info.findViewById(R.id.ad_view).getVisibility());
        ads = info.findViewById(R.id.ll_ads);
        assertTrue(ads.getChildAt(ads.getChildCount() - 1) instanceof com.facebook.ads.AdView);
    }
}
