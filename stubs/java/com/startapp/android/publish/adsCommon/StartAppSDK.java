/*
 * Stand-in for the StartApp ad SDK, which no registry here serves and whose ad server can't be
 * reached. Nothing ever fills: every show reports that no ad was displayed, and no video plays.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
    }
}
