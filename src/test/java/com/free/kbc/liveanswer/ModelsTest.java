/*
 * Exercises the models and helpers behind the live-answer screen. It covers QueAns's bindable
 * properties and derived flags, the update() copies on QueAns, AdmobAdIds and Questions,
 * PrefUtils' stored values, and FBDatabaseHelper's listeners. Models come either from Gson parsing
 * JSON keyed by their serialized names or from FirebaseDatabase nodes the test writes. Database
 * tests idle the main looper so value events arrive before they assert, then clear the nodes they
 * wrote.
 */
package com.free.kbc.liveanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.databinding.Observable;
import android.os.Looper;

import com.free.kbc.liveanswer.utils.FBDatabaseHelper;
import com.free.kbc.liveanswer.utils.PrefUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    /**
     * Robolectric gives each test a fresh application, so its SharedPreferences start empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void queAnsUpdateCopiesAndNotifiesEveryBoundProperty() {
        QueAns shown = new QueAns();
        final List<Integer> changed = new ArrayList<>();
        // Records every property id notified, repeats included; containsAll below ignores order
        // and extra ids.
        shown.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        // The JSON uses snake_case keys, which Gson maps onto QueAns fields; update() copies them
        // into the observed instance.
        shown.update(new Gson().fromJson("{\"question_no\":12,\"answer\":\"A\",\"is_sure\":true,"
                + "\"contestant_name\":\"C\",\"today_answer\":\"T\",\"is_playing\":true}", QueAns.class));
        assertEquals(12, shown.getQuestion());
        assertEquals("A", shown.getAnswer());
        assertTrue(shown.getIsSure());
        assertEquals("C", shown.getContestantName());
        // The derived ids answerVisible, contestantAvailable and todayAnswerAvailable must be
        // notified too, because their values depend on the copied fields.
        assertTrue(changed.containsAll(Arrays.asList(BR.question, BR.answer, BR.answerVisible, BR.isSure, BR.contestantName,
                BR.contestantAvailable, BR.playing, BR.todayAnswer, BR.todayAnswerAvailable)));
    }

    @Test
    public void derivedFlagsNeedThePlayingShow() {
        QueAns queAns = new QueAns();
        queAns.setAnswer("A");
        queAns.setContestantName("C");
        queAns.setTodayAnswer("T");
        // While playing is false, all three derived flags stay false even though every source
        // value is set.
        assertFalse(queAns.isAnswerVisible() || queAns.isContestantAvailable() || queAns.isTodayAnswerAvailable());
        queAns.setPlaying(true);
        assertTrue(queAns.isAnswerVisible() && queAns.isContestantAvailable() && queAns.isTodayAnswerAvailable());
        // With playing true, an empty answer still counts as no answer, so answerVisible turns
        // false.
        queAns.setAnswer("");
        assertFalse(queAns.isAnswerVisible());
    }

    @Test
    public void todayAnswerMapsTheTwoPhrasesInAnyCaseElseGivesTheAnswer() {
        QueAns queAns = new QueAns();
        // getTodayAnswer compares against two fixed English phrases regardless of case, as the
        // upper- and lower-case inputs show. Each maps to its Hindi text; any other text, or null,
        // falls back to the answer, here Delhi.
        queAns.setAnswer("Delhi");
        queAns.setTodayAnswer("TODAY ANSWER BASED ON TELEVISION");
        assertEquals("आज टेलीविजन के आधार पर जवाब", queAns.getTodayAnswer());
        queAns.setTodayAnswer("today answer based on application");
        assertEquals("आज ऐप के आधार पर जवाब", queAns.getTodayAnswer());
        queAns.setTodayAnswer("something else");
        assertEquals("Delhi", queAns.getTodayAnswer());
        queAns.setTodayAnswer(null);
        assertEquals("Delhi", queAns.getTodayAnswer());
    }

    @Test
    public void queAnsReadsTheTodayAnswerUnderItsDatabaseKey() {
        final List<QueAns> read = new ArrayList<>();
        DatabaseReference node = FirebaseDatabase.getInstance().getReference("que_ans");
        // The value is written before the listener is attached; the listener still receives it as
        // the node's current value.
        node.child("today_answer").setValue("today answer based on television");
        node.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Deserializing from the today_answer key, with nothing else set, proves QueAns
                // binds that key to the field getTodayAnswer reads.
                read.add(dataSnapshot.getValue(QueAns.class));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // Value events are posted to the main looper and only delivered once it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("आज टेलीविजन के आधार पर जवाब", read.get(0).getTodayAnswer());
        node.setValue(null);
    }

    @Test
    public void updatesCopyAdIdsAndQuestionsButKeepTheQuestionRow() {
        AdmobAdIds ads = new AdmobAdIds();
        // The JSON carries type 0 and is_show true, so update() must copy a zero type and a true
        // flag.
        AdmobAdIds pushed = new Gson().fromJson("{\"ads_ids\":\"id-0\",\"type\":0,\"is_show\":true}", AdmobAdIds.class);
        ads.update(pushed);
        assertEquals("id-0", ads.getAdId());
        assertEquals(0, ads.getType());
        assertTrue(ads.isShow());

        Questions row = new Questions();
        row.setqId(4);
        Questions incoming = new Questions();
        incoming.setqId(9);
        incoming.setQue("Q");
        incoming.setAns("A");
        incoming.setOption_a("a");
        incoming.setOption_d("d");
        // update() copies question, answer and options, but the row keeps its own qId: 4 survives
        // an incoming 9.
        row.update(incoming);
        assertEquals(4, row.getqId());
        assertEquals("Q", row.getQue());
        assertEquals("A", row.getAns());
        assertEquals("a", row.getOption_a());
        assertEquals("d", row.getOption_d());
    }

    @Test
    public void prefsKeepAdIdsPerTypeAndNeverOverwriteThemWithTheSeed() {
        AdmobAdIds banner = new AdmobAdIds();
        banner.setType(0);
        banner.setAdId("banner-id");
        PrefUtils.saveAdIds(context, banner);
        // Ad ids are stored per type: the banner is saved under type 0, so type 1 still reads
        // null.
        assertEquals("banner-id", PrefUtils.fetchAdIds(context, 0));
        assertNull(PrefUtils.fetchAdIds(context, 1));
        // With no type 1 id stored, the first-time seed writes the admob_interstitial_id string
        // resource there.
        PrefUtils.saveFirstTimeInterstitialAdId(context);
        assertEquals(context.getString(R.string.admob_interstitial_id), PrefUtils.fetchAdIds(context, 1));

        AdmobAdIds interstitial = new AdmobAdIds();
        interstitial.setAdId("pushed-id");
        // Saved without calling setType, yet read back under type 1. It replaces the seeded id,
        // and the second seed call leaves pushed-id in place.
        PrefUtils.saveAdIds(context, interstitial);
        PrefUtils.saveFirstTimeInterstitialAdId(context);
        assertEquals("pushed-id", PrefUtils.fetchAdIds(context, 1));
    }

    @Test
    public void prefsToggleAndDatesAndNullContext() {
        assertFalse(PrefUtils.fetchAnswerNotification(context));
        // changeAnswerNotification returns the new value after flipping it: false, then true, then
        // false.
        assertTrue(PrefUtils.changeAnswerNotification(context));
        assertTrue(PrefUtils.fetchAnswerNotification(context));
        assertFalse(PrefUtils.changeAnswerNotification(context));
        assertFalse(PrefUtils.fetchAnswerNotification(context));

        PrefUtils.saveDate(context, "01-01-2026");
        PrefUtils.saveDateNotification(context, "02-01-2026");
        assertEquals("01-01-2026", PrefUtils.fetchDate(context));
        assertEquals("02-01-2026", PrefUtils.fetchDateNotifications(context));

        // With a null context, the save does nothing and does not throw; fetches give null or
        // false and the toggle returns false.
        PrefUtils.saveDateNotification(null, "03-01-2026");
        assertNull(PrefUtils.fetchDateNotifications(null));
        assertNull(PrefUtils.fetchAdIds(null, 1));
        assertFalse(PrefUtils.changeAnswerNotification(null));
        assertFalse(PrefUtils.fetchAnswerNotification(null));
    }

    @Test
    public void databaseHelperStopsBothListenersOnRemove() {
        final List<Object> seen = new ArrayList<>();
        FBDatabaseHelper helper = new FBDatabaseHelper(context);
        helper.addChangeListener(new FBDatabaseHelper.FbDatabaseChange() {
            @Override
            public void onVersionChange(Integer version) {
                seen.add(version);
            }

            @Override
            public void onAdsChange(AdmobAdIds adIds) {
                // Null ad ids are recorded as null, so an empty callback still shows up in seen.
                seen.add(adIds == null ? null : adIds.getAdId());
            }
        });
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        database.getReference("app_version").setValue(6);
        // The helper is expected to read the ad id from this fixed child of ads_ids.
        database.getReference("ads_ids/-LLmW9rrMSZp8I3qcHSK/ad_id").setValue("fb-id");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.contains(6) && seen.contains("fb-id"));

        seen.clear();
        // After removal, new writes (7 and other) must reach neither callback, proving both
        // listeners were detached.
        helper.removeChangeListener();
        database.getReference("app_version").setValue(7);
        database.getReference("ads_ids/-LLmW9rrMSZp8I3qcHSK/ad_id").setValue("other");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.isEmpty());
        // Clears both nodes so later tests don't find these values.
        database.getReference("app_version").setValue(null);
        database.getReference("ads_ids").setValue(null);
    }
}
