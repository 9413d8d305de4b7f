/* Stand-in for Google Mobile Ads' reward item: see MobileAds. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();
}
