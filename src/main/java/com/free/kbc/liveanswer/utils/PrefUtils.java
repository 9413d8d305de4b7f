/*
 * Static helpers that read and write a single private SharedPreferences file. The file holds ad
 * unit ids keyed by "ad_id_" plus the numeric ad type, two date strings, and a notification flag.
 * Every method does nothing, or returns null or false, when context is null. Writes use apply, so
 * a read in the same process sees the new value at once even though the disk write happens later.
 */
package com.free.kbc.liveanswer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.free.kbc.liveanswer.AdmobAdIds;
import com.free.kbc.liveanswer.R;

public class PrefUtils {

    /**
     * Every method uses this file name, so changing it would leave all previously stored values
     * unread.
     */
    private static final String PREF_NAME = "fidget_spinner_pref";


    public static void saveAdIds(Context context, final AdmobAdIds adIds) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The key is built from the type: type 2 is stored under ad_id_2, the same format that
        // fetchAdIds reads.
        editor.putString("ad_id_" + adIds.getType(), adIds.getAdId());
        editor.apply();
    }

    public static void saveDate(Context context, final String date) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("today_dates", date);
        editor.apply();
    }

    public static void saveDateNotification(Context context, final String date) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("today_dates_notification", date);
        editor.apply();
    }

    /**
     * Returns null when no id has been stored for the type, which loadInterstitialAd treats as a
     * reason to skip loading.
     */
    public static String fetchAdIds(Context context, int type) {
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getString("ad_id_" + type, null);
    }

    public static String fetchDate(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sharedPref.getString("today_dates", null);
    }

    public static String fetchDateNotifications(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sharedPref.getString("today_dates_notification", null);
    }

    /**
     * Writes the bundled interstitial id only when the stored id is missing or empty, so an id
     * saved earlier through saveAdIds is kept.
     */
    public static void saveFirstTimeInterstitialAdId(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String adId = sharedPref.getString("ad_id_" + AdmobAdIds.ADS_TYPE.INTERSTITIAL.getValue(), null);
        if (TextUtils.isEmpty(adId)) {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("ad_id_" + AdmobAdIds.ADS_TYPE.INTERSTITIAL.getValue(),
                    context.getString(R.string.admob_interstitial_id));
            editor.apply();
        }
    }

    /**
     * Flips the stored flag and returns the new value. When nothing is stored, the old value
     * counts as false, so the first call writes and returns true.
     */
    public static boolean changeAnswerNotification(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        boolean value = !sharedPref.getBoolean("answer_notify_off", false);
        editor.putBoolean("answer_notify_off", value);
        editor.apply();
        return value;
    }

    /**
     * Returns false until changeAnswerNotification has been called at least once.
     */
    public static boolean fetchAnswerNotification(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sharedPref.getBoolean("answer_notify_off", false);
    }
}
