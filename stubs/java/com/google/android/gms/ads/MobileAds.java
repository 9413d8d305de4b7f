/*
 * Stand-in for Google Mobile Ads (AdMob), which no registry here serves in a usable form and whose
 * ad server can't be reached. No ad ever fills: every load fails with no fill, on the main thread.
 * Only a test's own call to fillForTests makes ads load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    static boolean fill;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /** For tests only: whether later loads fill. */
    public static void fillForTests(boolean fill) {
        MobileAds.fill = fill;
    }

    /** Reports a load later on the main thread, as the SDK does: loaded when filled, else failed. */
    public static void deliverLoad(final Runnable loaded, final Runnable failed) {
        final boolean filled = fill;
        mainHandler.post(filled ? loaded : failed);
    }
}
