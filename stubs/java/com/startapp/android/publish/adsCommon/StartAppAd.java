/* Stand-in for StartApp's full-screen and rewarded video ads: see StartAppSDK. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    private static final String TAG = "StartAppAd";

    public enum AdMode {
        REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        Log.i(TAG, "no ad to show");
    }

    public static void onBackPressed(Context context) {
        showAd(context);
    }

    public void loadAd(AdMode adMode) {
        Log.i(TAG, "load " + adMode + ": no fill");
    }

    /** No video ever plays here, so the listener is never called. */
    public void setVideoListener(VideoListener videoListener) {
    }

    public boolean showAd(AdDisplayListener adDisplayListener) {
        Log.i(TAG, "no ad to show");
        adDisplayListener.adNotDisplayed(this);
        return false;
    }
}
