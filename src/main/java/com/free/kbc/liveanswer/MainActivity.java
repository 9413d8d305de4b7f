/*
 * Shows live quiz answers on one screen and keeps it current from several sources. A Socket.IO
 * connection pushes question/answer JSON and ad settings. The refresh button fetches the same
 * question/answer shape over HTTP with Retrofit. FBDatabaseHelper calls back with version and ad
 * changes. Question/answer updates from the socket and from the button both go through
 * onQueAnsChange, which may sound an alert and post a notification before copying the values into
 * the single QueAns instance bound to the layout. A receiver registered between onResume and
 * onPause shows or hides a blocking network dialog, and onDestroy undoes the listeners, socket and
 * notification set up here.
 */
package com.free.kbc.liveanswer;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.free.kbc.liveanswer.databinding.ActivityMainBinding;
import com.free.kbc.liveanswer.retrofit.RequestInterface;
import com.free.kbc.liveanswer.utils.AdsHelper;
import com.free.kbc.liveanswer.utils.FBDatabaseHelper;
import com.free.kbc.liveanswer.utils.PrefUtils;
import com.free.kbc.liveanswer.utils.Utils;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.net.URISyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity implements FBDatabaseHelper.FbDatabaseChange, AdsHelper.OnFacebookLoadListener {
    private static final String DATABASE_NAME = "Question.db";
    private ActivityMainBinding mBinding;
    /**
     * exitHandler and exitRunnable clear isExiting four seconds after each back press; see
     * onBackPressed.
     */
    private Handler exitHandler = new Handler();
    private Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            isExiting = false;
        }
    };
    /**
     * True between a back press and its delayed reset; a back press while it is true leaves the
     * screen.
     */
    private boolean isExiting;
    private Questions[] latestQuestion;
    /**
     * The one instance bound to the layout in onCreate. New data is copied into it with update
     * rather than assigned over it, so the binding keeps watching the same object.
     */
    private QueAns queAns;
    private FBDatabaseHelper fbDatabaseHelper;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Built lazily by checkInternetConnection and reused for every later loss of connection.
     */
    private AlertDialog networkErrorDialog;
    private String url = "http://live-answers.example:49155/";
    /**
     * Socket.IO event names; onDestroy passes the same strings to off, so they must stay in step
     * with the listeners registered in onCreate.
     */
    private String quesChannel = "ques_channel_change";
    private String adsChannelChange = "advs_show_channel";
    private Socket socket;
    private AdsHelper adsHelper;
    private AdView facebookAdView;
    /**
     * Fixed id, so each answer notification replaces the previous one and onDestroy can cancel it.
     */
    private int mNotificationId = 1001;
    private String apiUrl = "http://live-answers.example:49155";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setSupportActionBar and the ad and button wiring below,
        // which all read views from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                true);

        // Keeps the screen on while this activity is in front, so live answers stay in view.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setSupportActionBar(mBinding.tbMain);

        MobileAds.initialize(this, getString(R.string.admob_application_id));
        Utils.checkPlayServices(this);
        // Shows the blocking network dialog at once if the device starts offline.
        checkInternetConnection();

        try {
            // Listeners are attached before socket.connect below, so events that arrive as soon as
            // the link is up are handled.
            socket = IO.socket(url);
            socket.on(Socket.EVENT_CONNECT, onConnect);
            socket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            socket.on(quesChannel, new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    // Socket callbacks run off the main thread; posting here keeps binding and
                    // view work on the main thread. Because onCreate itself runs there, the posted
                    // work cannot run before queAns is assigned below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.i("TAG", args[0].toString());
                                // The first event argument is parsed as JSON into a fresh QueAns;
                                // a parse failure is only logged, and the event is otherwise
                                // ignored.
                                QueAns newQueAns = new Gson().fromJson(args[0].toString(), QueAns.class);
                                onQueAnsChange(newQueAns);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            socket.on(adsChannelChange, new Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Log.i("TAG", "Value Fetched" + args[0].toString());
                                // Ad settings from the second channel are parsed the same way and
                                // passed to onAdsChange, the same method that is also reached as
                                // an overridden callback.
                                AdmobAdIds admobAdIds = new Gson().fromJson(args[0].toString(), AdmobAdIds.class);
                                onAdsChange(admobAdIds);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
            socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        queAns = new QueAns();
        fbDatabaseHelper = new FBDatabaseHelper(this);
        // Registers this activity as the FBDatabaseHelper change listener; removeChangeListener in
        // onDestroy undoes it.
        fbDatabaseHelper.addChangeListener(this);

        mBinding.setQueAns(queAns);



        // The second argument makes this activity the Facebook load listener, so AdsHelper reports
        // back through onFacebookLoad.
        adsHelper = new AdsHelper(this, this);
        adsHelper.loadBannerAd(mBinding.adView);
        adsHelper.loadInterstitialAd(this);

        // Fetches the current question/answer on demand instead of waiting for a socket push.
        mBinding.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callAPI();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // A true value means answer alerts are turned off, so it selects the off icon;
        // playAnswerAlert reads the same preference.
        boolean isAnswerNotifyOff = PrefUtils.fetchAnswerNotification(this);
        menu.findItem(R.id.itm_answer_notify).setIcon(isAnswerNotifyOff ? R.drawable.ic_answer_notify_off_28dp : R.drawable.ic_answer_notify_24dp);
        return true;
    }

    /**
     * The connection-state listeners only log. They are kept in fields so onDestroy can remove
     * exactly these instances with off.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("TAG", "connected");
                }
            });
        }
    };
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("TAG", "diconnected");
                }
            });
        }
    };
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("TAG", "Error connecting");
                }
            });
        }
    };

    /**
     * Sends one request through RequestInterface.getAns on a Retrofit client built per click. The
     * reply arrives asynchronously and, when it has a body, is applied exactly like a socket
     * update.
     */
    private void callAPI() {
        Toast.makeText(this, "Please wait...!  Answer will reflect on screen...!", Toast.LENGTH_SHORT).show();
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(apiUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RequestInterface request = retrofit.create(RequestInterface.class);
            Call<QueAns> queAnsCall = request.getAns();
            queAnsCall.enqueue(new Callback<QueAns>() {
                @Override
                public void onResponse(Call<QueAns> call, Response<QueAns> response) {
                    // A non-success HTTP status gives a null body, so such replies are ignored;
                    // failures such as no network are only logged.
                    if (response != null && response.body() != null) {
                        onQueAnsChange(response.body());
                    }
                }

                @Override
                public void onFailure(Call<QueAns> call, Throwable t) {
                    Log.i("TAG", String.valueOf(t.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itm_answer_notification:
                RewardedVideoDialogFragment fragment = new RewardedVideoDialogFragment();
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.itm_answer_notify:
                // changeAnswerNotification returns the flag after changing it, and the icon is
                // chosen by the same rule as in onCreateOptionsMenu.
                boolean isAnswerNotifyOff = PrefUtils.changeAnswerNotification(this);
                item.setIcon(isAnswerNotifyOff ? R.drawable.ic_answer_notify_off_28dp : R.drawable.ic_answer_notify_24dp);
                break;
            case R.id.itm_info:
                startActivity(new Intent(this, InfoActivity.class));
                break;
            case R.id.itm_privacy_policy:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.itm_rate:
                Utils.openPlayStore(this);
                break;
            case R.id.itm_share:
                Utils.share(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is created on each resume and paired with the unregister in onPause.
        // Unregistering a receiver that was never registered throws, so the two calls must stay in
        // these matching lifecycle methods.
        networkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(networkChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Tells AdsHelper the screen is in front again; onPause sets it back to true.
        adsHelper.setAppInBackground(false);
    }


    /**
     * Used at start-up and by the receiver. When online it dismisses the dialog if shown; when
     * offline it builds the dialog once and shows it. setCancelable(false) leaves only the two
     * buttons, and both finish the activity, so after a loss the user must reopen the screen.
     */
    private void checkInternetConnection() {
        boolean isConnected = Utils.getConnectivityStatus(this);
        if (isConnected) {
            if (networkErrorDialog != null && networkErrorDialog.isShowing())
                networkErrorDialog.dismiss();
        } else {
            if (networkErrorDialog == null) {
                networkErrorDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.network_error_title)
                        .setMessage(R.string.network_error_error)
                        .setCancelable(false)
                        .setPositiveButton(R.string.settings_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Utils.openNetworkSettings(MainActivity.this);
                                finish();
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.exit_btn, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                                dialogInterface.dismiss();
                            }
                        })
                        .create();
            }
            networkErrorDialog.show();
        }
    }

    // Any version number above 5 asks the user to update
    private void checkLatestVersion(int latestVersion) {
        // Reached from onVersionChange; for example, 6 shows the dialog and 5 does not. The dialog
        // cannot be dismissed by back, and both buttons finish the activity.
        if (latestVersion > 5) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.update_version_title)
                    .setCancelable(false)
                    .setMessage(R.string.update_version_msg)
                    .setPositiveButton(R.string.update_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Utils.openPlayStore(MainActivity.this);
                            finish();
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.exit_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                            dialogInterface.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Runs for every incoming update before it is applied. It is skipped when the new answer is
     * null or empty or alerts are off; otherwise the default notification sound plays and a
     * notification is attempted. Exceptions are logged and swallowed, so a failure here does not
     * stop the screen update that follows in onQueAnsChange.
     */
    private void playAnswerAlert(QueAns queAns) {
        try {
            boolean isAnswerNotifyOff = PrefUtils.fetchAnswerNotification(this);
            if (TextUtils.isEmpty(queAns.getAnswer()) || isAnswerNotifyOff)
                return;
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
            showNotificationToUser(queAns);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotificationToUser(QueAns queAns) {
        try {
            String notifyAt = Utils.getTodayDate();
            String fetchAt = PrefUtils.fetchDateNotifications(this);
            // Posts only when the date stored in preferences equals today's date from Utils. With
            // any other stored date, or none, the sound still plays but no notification appears.
            if (notifyAt.equals(fetchAt)) {
                String text = queAns.getQuestion() + " -> " + queAns.getAnswer();

                NotificationManager notificationManager =
                        (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

                // Notification channels exist only from Android O. Creating one again with an
                // existing id does not add a second channel, and this id must match the one given
                // to the builder below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String name = "Demo";
                    String description = "Demo";
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    String CHANNEL_ID = "MyNotification";
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                    mChannel.setDescription(description);
                    mChannel.setShowBadge(false);
                    mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(mChannel);
                }

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(this, "MyNotification")
                                .setSmallIcon(R.drawable.logo)
                                .setContentTitle("KBC Answers")
                                .setContentText(text);

                Intent i = new Intent(this, MainActivity.class);
                // Request code 101 with FLAG_UPDATE_CURRENT reuses one pending intent, so tapping
                // any answer notification opens this activity.
                PendingIntent contentIntent =
                        PendingIntent.getActivity(this, 101, i, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentIntent(contentIntent);

                notificationManager.notify(mNotificationId, mBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared entry point for socket pushes and HTTP refreshes. The alert inspects the incoming
     * object first; then its values are copied into the bound queAns so the layout refreshes.
     */
    public void onQueAnsChange(QueAns newQueAns) {
        playAnswerAlert(newQueAns);
        queAns.update(newQueAns);
    }

    @Override
    public void onVersionChange(Integer versionCode) {
        // Null is checked before auto-unboxing into checkLatestVersion's int parameter, which
        // would otherwise throw NullPointerException.
        if (versionCode != null) {
            checkLatestVersion(versionCode);
        }
    }

    @Override
    public void onAdsChange(AdmobAdIds admobIds) {
        // The ad settings are stored on every call; an interstitial is shown only when the
        // payload's show flag is set.
        PrefUtils.saveAdIds(this, admobIds);
        if (admobIds.isShow()) {
            adsHelper.showInterstitialAd(mBinding.tvMsg);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsHelper.setAppInBackground(true);
        // Nulling the field after unregistering drops the reference; onResume creates a fresh
        // receiver.
        unregisterReceiver(networkChangeReceiver);
        networkChangeReceiver = null;
    }

    @Override
    public void onBackPressed() {
        // Each press schedules a reset of isExiting after 4000 ms. Example: a press at 0 s shows
        // the toast and sets the flag, and a press at 3 s finds it set and leaves. A press at 5 s
        // instead finds it cleared by the reset at 4 s and shows the toast again.
        exitHandler.postDelayed(exitRunnable, 4000);
        if (isExiting) {
            super.onBackPressed();
            // StartAppAd.onBackPressed is called only on the press that actually exits.
            StartAppAd.onBackPressed(this);
        } else
            Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_LONG).show();
        isExiting = true;
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in one try, so an exception in any step skips the steps after it, while
        // super.onDestroy below still runs.
        try {
            NotificationManager notificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes the answer notification posted with the same id by showNotificationToUser.
            notificationManager.cancel(mNotificationId);
            fbDatabaseHelper.removeChangeListener();
            adsHelper.release();
            if (facebookAdView != null) {
                facebookAdView.destroy();
            }

            // The stored listener instances are removed one by one. The two data channels use off
            // with only the event name, which drops every listener on that event, and then the
            // connection is closed.
            socket.off(Socket.EVENT_CONNECT, onConnect);
            socket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            socket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            socket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            socket.off(quesChannel);
            socket.off(adsChannelChange);
            socket.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it can reach networkErrorDialog and checkInternetConnection
     * of the enclosing activity.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On connection the dialog is dismissed here; on loss the check is repeated through
            // checkInternetConnection, which builds or reshows the dialog.
            if (Utils.getConnectivityStatus(context)) {
                if (networkErrorDialog != null && networkErrorDialog.isShowing())
                    networkErrorDialog.dismiss();
            } else {
                checkInternetConnection();
            }
        }
    }

    /**
     * Only the BANNER_LARGE type is handled; other type values are ignored.
     */
    @Override
    public void onFacebookLoad(int type) {
        if (AdmobAdIds.ADS_TYPE.BANNER_LARGE.getValue() == type) {
            // A 50 dp Facebook banner is created and kept in facebookAdView so onDestroy can
            // destroy it.
            AdView adView = new AdView(this, getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_50);
            facebookAdView = adView;
            adView.loadAd();
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // If the Facebook banner fails, everything in llAds is replaced with a
                    // StartApp Banner.
                    Banner banner = new Banner(MainActivity.this);
                    mBinding.llAds.removeAllViews();
                    mBinding.llAds.addView(banner);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            // The adView that received the banner from loadBannerAd in onCreate is hidden, and the
            // Facebook banner is added to llAds.
            mBinding.adView.setVisibility(View.GONE);
            mBinding.llAds.addView(adView);
        }
    }
}
