/* Stand-in for the AdMob mediation adapter: the class names whose network extras a request carries; see com.google.android.gms.ads.MobileAds. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
