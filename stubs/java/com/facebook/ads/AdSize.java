/* Stand-in for Facebook Audience Network's banner sizes: see Ad. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
