package com.facebook.ads.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdActionFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, String> map = new HashMap<>();

    private b action(String uri) {
        // A null string is passed through as a null Uri rather than parsed, so the null case
        // reaches c.a itself.
        return c.a(context, null, "placement", uri == null ? null : Uri.parse(uri), map);
    }

    @Test
    public void eachAuthorityGivesItsAction() {
        assertTrue(action("fbad://store?id=1") instanceof f);
        assertTrue(action("fbad://open_link?link=x") instanceof i);
        assertTrue(action("fbad://passthrough") instanceof j);
        // Upper-case STORE is expected to give k rather than f, so the result type depends on
        // exact case here, while the one-argument check below ignores case.
        assertTrue(action("fbad://STORE") instanceof k);
        // A store URI carrying video_url but no id is expected to give null.
        assertNull(action("fbad://store?video_url=v"));
        assertNull(action(null));
    }

    @Test
    public void dataKeysLandInTheMapAndBadJsonIsOnlyLogged() {
        map.put("a", "old");
        // The existing "old" value of a is overwritten, and the number 2 arrives as the string
        // "2".
        action("fbad://passthrough?data=" + Uri.encode("{\"a\":\"1\",\"b\":2}"));
        assertEquals("1", map.get("a"));
        assertEquals("2", map.get("b"));
        // Malformed JSON still yields a j, and the map keeps exactly its two keys from before.
        assertTrue(action("fbad://passthrough?data=" + Uri.encode("{bad")) instanceof j);
        assertEquals(2, map.size());
    }

    @Test
    public void storeAndOpenLinkAreActionsInAnyCase() {
        assertTrue(c.a("STORE"));
        assertTrue(c.a("Open_Link"));
        assertFalse(c.a("passthrough"));
        assertFalse(c.a((String) null));
    }
}
