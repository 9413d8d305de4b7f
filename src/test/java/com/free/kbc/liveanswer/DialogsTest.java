/*
 * Checks MainActivity's two non-cancelable dialogs. One is the update prompt driven by the
 * Firebase app_version value. The other is the no-connection dialog driven by the active network
 * and connectivity-change broadcasts. Each test sets that state before launch and takes the newest
 * AlertDialog after the looper idles. It then asserts on the title and on what each button starts
 * and finishes.
 */
package com.free.kbc.liveanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Clears app_version so the next test does not launch into an update prompt.
        FirebaseDatabase.getInstance().getReference("app_version").setValue(null);
    }

    private AlertDialog startAndGetLatestDialog() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // idle runs all posted work, including the version and connectivity checks, so the dialog
        // exists before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newerVersionAsksForUpdate() {
        // The test expects version 7 to prompt, and in currentVersionAsksNothing expects 5 not to.
        FirebaseDatabase.getInstance().getReference("app_version").setValue(7);
        AlertDialog dialog = startAndGetLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New version", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        // The positive button opens the market URI for this package, the first one
        // Utils.openPlayStore tries, and the activity finishes.
        assertEquals("market://details?id=com.free.kbc.liveanswer", store.getDataString());
        assertTrue(controller.get().isFinishing());

        // The first activity is destroyed before a second launch; app_version is still 7, so the
        // prompt appears again, and its negative button only finishes.
        controller.destroy();
        click(startAndGetLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void currentVersionAsksNothing() {
        FirebaseDatabase.getInstance().getReference("app_version").setValue(5);
        AlertDialog dialog = startAndGetLatestDialog();
        // The latest dialog may be another one, such as the Play services prompt, so only its
        // title is compared, through String.valueOf in case it has none.
        assertFalse("New version".equals(String.valueOf(shadowOf(dialog).getTitle())));
    }

    @Test
    public void lostNetworkShowsDialogUntilItComesBack() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The activity's receiver reacts to broadcasts with this action, rechecking
        // Utils.getConnectivityStatus each time one arrives.
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        // A null active network makes getConnectivityStatus false, so the dialog shows at launch.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AlertDialog dialog = startAndGetLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No internet connection", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // The same dialog instance is hidden when a connected network is reported and shown again
        // when it is lost, each time after a broadcast and an idle.
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens wireless settings and finishes the activity.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        assertTrue(controller.get().isFinishing());
        controller.pause();
        // After pause no receiver matches the action, which shows the receiver is unregistered on
        // pause; resume brings the activity back for tearDown.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change).isEmpty());
        controller.resume();
    }

    @Test
    public void exitOnNetworkDialogCloses() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(startAndGetLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(controller.get().isFinishing());
    }
}
