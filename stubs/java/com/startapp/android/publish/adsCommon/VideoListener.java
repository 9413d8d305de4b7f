/* Stand-in for StartApp's rewarded video listener: see StartAppSDK. */
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
