/* Stand-in: the helper that Facebook Audience Network's click actions log through; see b. */
package com.facebook.ads.internal.a;

public class l {
    public static l a(com.facebook.ads.internal.o.c adEvent, com.facebook.ads.internal.s.a.a_2 source) {
        return new l();
    }
}
