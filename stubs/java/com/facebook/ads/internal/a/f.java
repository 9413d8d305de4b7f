/* Stand-in: the store action of Facebook Audience Network's click actions; see b. */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class f extends b {
    public f(Context context, com.facebook.ads.internal.o.c adEvent, String placementId, Uri uri, Map<String, String> map, l logger, boolean isClick) {
    }
}
