/*
 * Runs MainActivity against a server process started for each test, publishing question and ad
 * JSON over HTTP. The test then waits on the main looper until the screen, prefs or notifications
 * reflect what was published. It covers the question card and refresh. It also covers the answer
 * notification, which depends on today's reward date and the menu switch, and ad settings pushed
 * on /ads. Each launch waits for one more "client connected" line, so nothing is published before
 * that activity is connected.
 */
package com.free.kbc.liveanswer;

import static com.free.kbc.liveanswer.LiveServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.free.kbc.liveanswer.utils.PrefUtils;
import com.free.kbc.liveanswer.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LiveAnswersTest {
    private LiveServer server;
    private int clients;
    private ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // The device's notification sound, which the answer alert plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Settings.System.DEFAULT_NOTIFICATION_URI.toString()),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // A fresh server for each test means every test starts with nothing published, which the
        // first refresh below relies on.
        server = new LiveServer();
    }

    @After
    public void stopAll() throws Exception {
        // controller is null when a test has already destroyed the activity and cleared it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private MainActivity startApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The server's output keeps the lines of earlier connections, so the expected count grows
        // by one with each launch; waiting for the nth line ties the wait to this activity's
        // client.
        server.awaitLines("client connected", ++clients);
        return controller.get();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private static String question(int number, String answer, boolean sure, boolean playing) {
        // The contestant name is in Devanagari, so the UTF-8 path from publish to the screen is
        // exercised end to end.
        return "{\"question_no\":" + number + ",\"answer\":\"" + answer + "\",\"is_sure\":" + sure
                + ",\"contestant_name\":\"अमित\",\"today_answer\":\"Today answer based on APPLICATION\",\"is_playing\":" + playing + "}";
    }

    private void push(String json, int number) throws Exception {
        server.publish("/question", json);
        // Requiring a space after the number keeps question 1 from matching a header for question
        // 10.
        waitFor(() -> text(R.id.tv_que).startsWith("Question " + number + " "));
    }

    private Notification answerNotification() {
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // 1001 is the notification id the answer alert is expected under; null means none is
        // posted.
        return shadowOf(manager).getNotification(1001);
    }

    private static int backgroundOf(View view) {
        // Gives the resource id the background was created from, so it can be compared with
        // R.drawable values.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void pushedQuestionsShowOnMainScreenAndBadJsonKeepsThem() throws Exception {
        startApp();
        push(question(3, "पेरिस", true, true), 3);
        View answer = controller.get().findViewById(R.id.tv_answer);
        // Prize by question number as expected across these tests: 0 gives ₹ 0, 3 gives ₹ 3,000, 4
        // gives ₹ 5,000 and 7 gives ₹ 40,000.
        assertEquals("Question 3 (₹ 3,000)", text(R.id.tv_que));
        assertEquals("पेरिस", text(R.id.tv_answer));
        // is_sure true gives the green answer background, and false gives the yellow one.
        assertEquals(R.drawable.answer_bg_green, backgroundOf(answer));
        assertEquals("Contestant: अमित", text(R.id.tv_contestant));
        // The English today_answer is expected to appear in Hindi on screen.
        assertEquals("आज ऐप के आधार पर जवाब", text(R.id.tv_today_answer));
        assertEquals(View.GONE, controller.get().findViewById(R.id.tv_msg).getVisibility());

        push(question(4, "Delhi", false, true), 4);
        assertEquals(R.drawable.answer_bg_yellow, backgroundOf(answer));

        // After truncated JSON, the wait ends once the app logs the raw payload under tag TAG; the
        // previous question must still be shown.
        server.publish("/question", "{\"question_no\": 9, \"answer\": ");
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("{\"question_no\": 9")));
        assertEquals("Question 4 (₹ 5,000)", text(R.id.tv_que));
        assertEquals("Delhi", text(R.id.tv_answer));

        // is_playing false hides the question and answer and shows tv_msg instead.
        push(question(5, "Agra", true, false), 5);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.tv_msg).getVisibility());
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(View.GONE, controller.get().findViewById(R.id.tv_que).getVisibility());
    }

    @Test
    public void refreshShowsPublishedQuestionAndIgnoresEmptyReply() throws Exception {
        startApp().findViewById(R.id.btn_refresh).performClick();
        // The refresh reply is empty, so there is nothing to wait for; 1.5 s of wall time is
        // idled, and the default header must remain.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals("Question 0 (₹ 0)", text(R.id.tv_que));

        controller.pause().stop().destroy();
        // Cleared so startApp does not destroy this activity a second time; the question published
        // next is then served to the new activity's refresh.
        controller = null;
        server.publish("/question", question(7, "Kolkata", true, true));
        startApp().findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> "Kolkata".equals(text(R.id.tv_answer)));
        assertEquals("Question 7 (₹ 40,000)", text(R.id.tv_que));
    }

    @Test
    public void answerAlertPostsOnlyOnRewardedDayAndLeavesWithTheScreen() throws Exception {
        MainActivity activity = startApp();
        push(question(1, "Goa", true, true), 1);
        // No reward date is stored for today yet, so nothing is posted.
        assertNull(answerNotification());

        // The stored date uses the same format the reward path writes, so it counts as today.
        PrefUtils.saveDateNotification(activity, Utils.getTodayDate());
        push(question(2, "Pune", true, true), 2);
        Notification notification = answerNotification();
        assertEquals("KBC Answers", notification.extras.getString(Notification.EXTRA_TITLE));
        // The text is the question number and answer joined by " -> ", and tapping the
        // notification opens MainActivity.
        assertEquals("2 -> Pune", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        controller.pause().stop().destroy();
        // Destroying the activity removes notification 1001.
        assertNull(answerNotification());
        controller = null;
    }

    @Test
    public void answerAlertSwitchedOffByMenuOrEmptyAnswerPostsNothing() throws Exception {
        MainActivity activity = startApp();
        PrefUtils.saveDateNotification(activity, Utils.getTodayDate());
        MenuItem notify = ((Toolbar) activity.findViewById(R.id.tb_main)).getMenu().findItem(R.id.itm_answer_notify);
        // The first toggle switches alerts off and shows the off icon, and the second switches
        // them back on; an empty answer still posts nothing.
        activity.onOptionsItemSelected(notify);
        assertEquals(R.drawable.ic_answer_notify_off_28dp, shadowOf(notify.getIcon()).getCreatedFromResId());
        push(question(1, "Goa", true, true), 1);
        assertNull(answerNotification());

        activity.onOptionsItemSelected(notify);
        assertEquals(R.drawable.ic_answer_notify_24dp, shadowOf(notify.getIcon()).getCreatedFromResId());
        push(question(2, "", true, true), 2);
        assertNull(answerNotification());
    }

    @Test
    public void pushedAdSettingsAreStoredAndShowAnAd() throws Exception {
        MainActivity activity = startApp();
        // The /ads payload names the id ads_ids, not ad_id as in the Firebase record; type 0 is
        // stored under key 0.
        server.publish("/ads", "{\"ads_ids\":\"ca-app-pub-1/2\",\"type\":0,\"is_show\":true}");
        waitFor(() -> "ca-app-pub-1/2".equals(PrefUtils.fetchAdIds(activity, 0)));
        // StartApp logs "no ad to show" when a show is attempted with nothing loaded.
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(l -> l.msg.equals("no ad to show")));
    }
}
