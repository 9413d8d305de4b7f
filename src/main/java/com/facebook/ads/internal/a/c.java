/*
 * Turns an ad URI into an action object chosen by the URI's authority, or returns null. Before the
 * type is chosen, the JSON object in the URI's data query parameter is flattened into the caller's
 * map. That map is changed in place and then passed to the selected constructor.
 */
package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
    private static final String a = c.class.getSimpleName();

    /**
     * Delegates to the six-argument overload with isClick set to false.
     */
    @Nullable
    public static b a(Context context, com.facebook.ads.internal.o.c adEvent, String placementId, Uri uri, Map<String, String> map) {
        return a(context, adEvent, placementId, uri, map, false);
    }

    @Nullable
    public static b a(Context context, com.facebook.ads.internal.o.c adEvent, String placementId, Uri uri, Map<String, String> map, boolean isClick) {
        if (uri == null) {
            return null;
        }
        String action = uri.getAuthority();
        String videoUrl = uri.getQueryParameter("video_url");
        // Each top-level key of the data JSON is copied into map as a string, replacing any entry
        // with the same key. A parse error is only logged, and keys already copied stay in the
        // map.
        if (!TextUtils.isEmpty(uri.getQueryParameter("data"))) {
            try {
                JSONObject jsonObject = new JSONObject(uri.getQueryParameter("data"));
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    map.put(key, jsonObject.getString(key));
                }
            } catch (JSONException e) {
                Log.w(a, "Unable to parse json data in AdActionFactory.", e);
            }
        }
        l action2 = l.a(adEvent, com.facebook.ads.internal.s.a.a_2.a());
        // The authorities store, open_link and passthrough select their own types, and other
        // authorities take the default branch. Only the store case receives isClick.
        switch (action) {
            case "store":
                // A store link that carries a video URL yields no action
                if (videoUrl != null) {
                    return null;
                }
                return new f(context, adEvent, placementId, uri, map, action2, isClick);
            case "open_link":
                return new i(context, adEvent, placementId, uri, map, action2);
            case "passthrough":
                return new j(context, adEvent, placementId, uri, map);
            default:
                return new k(context, adEvent, placementId, uri);
        }
    }

    /**
     * Matching here ignores case, but the switch above does not, so STORE returns true here yet
     * takes the default branch there.
     */
    public static boolean a(String action) {
        return "store".equalsIgnoreCase(action) || "open_link".equalsIgnoreCase(action);
    }
}
