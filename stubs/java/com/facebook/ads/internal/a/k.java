/* Stand-in: the fallback action of Facebook Audience Network's click actions; see b. */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;

public class k extends b {
    public k(Context context, com.facebook.ads.internal.o.c adEvent, String placementId, Uri uri) {
    }
}
