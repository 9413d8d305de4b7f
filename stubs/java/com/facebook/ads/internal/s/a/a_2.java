/* Stand-in: Facebook Audience Network's internal source that its click-action logger takes; see com.facebook.ads.internal.a.b. */
package com.facebook.ads.internal.s.a;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }
}
