/*
 * Stand-in for Facebook Audience Network, which no registry here serves and whose ad server can't
 * be reached. No ad ever loads: every load ends in onError (AdError.NO_FILL) on the main thread.
 */
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
