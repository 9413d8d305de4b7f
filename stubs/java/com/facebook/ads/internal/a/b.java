/*
 * Stand-in for Facebook Audience Network's internal ad click action, the type that
 * com.facebook.ads.internal.a.c makes; see com.facebook.ads.Ad. The SDK's actions open stores and
 * links on a click; no ad is ever clicked here, so these only stand for the action c picks.
 */
package com.facebook.ads.internal.a;

public abstract class b {
}
