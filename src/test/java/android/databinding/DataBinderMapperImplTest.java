/*
 * Checks the data-binding mapper against the app's real layouts. Each layout id, paired with a
 * view inflated from that layout, must give its generated binding class. Views of another layout
 * or without a tag must be refused, and ids that are not layouts must give null. Tag strings must
 * map back to layout ids, and binding ids to their names.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.free.kbc.liveanswer.R;
import com.free.kbc.liveanswer.databinding.ActivityInfoBinding;
import com.free.kbc.liveanswer.databinding.ActivityMainBinding;
import com.free.kbc.liveanswer.databinding.ActivityPrivacyPolicyBinding;
import com.free.kbc.liveanswer.databinding.ActivityRewardVideoBinding;
import com.free.kbc.liveanswer.databinding.ActivitySplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * The theme wrapper lets layout attributes that refer to AppTheme resolve; with a null parent,
     * inflate returns the layout's own root, whose tag the mapper checks.
     */
    private View inflate(int layoutId) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layoutId, null);
    }

    @Test
    public void bindsEachLayoutThroughItsIdAndRootTag() {
        // A null component is accepted for every layout here.
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.activity_main), R.layout.activity_main) instanceof ActivityMainBinding);
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.activity_info), R.layout.activity_info) instanceof ActivityInfoBinding);
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.activity_splash), R.layout.activity_splash) instanceof ActivitySplashBinding);
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.activity_privacy_policy), R.layout.activity_privacy_policy) instanceof ActivityPrivacyPolicyBinding);
        assertTrue(mapper.getDataBinder(null, inflate(R.layout.activity_reward_video), R.layout.activity_reward_video) instanceof ActivityRewardVideoBinding);
    }

    @Test
    public void refusesViewsOfOtherLayoutsAndUnknownIds() {
        View info = inflate(R.layout.activity_info);
        try {
            // The activity_info root carries that layout's tag, so asking for activity_main with
            // it must throw IllegalArgumentException.
            mapper.getDataBinder(null, info, R.layout.activity_main);
            throw new AssertionError("bound a view of another layout");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A bare View has no tag; any RuntimeException is accepted here, not only
            // IllegalArgumentException.
            mapper.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), R.layout.activity_splash);
            throw new AssertionError("bound a view without a tag");
        } catch (RuntimeException expected) {
        }
        // A non-layout id gives null rather than an exception, and so does the array overload for
        // activity_info.
        assertNull(mapper.getDataBinder(null, info, R.id.ll_ads));
        assertNull(mapper.getDataBinder(null, new View[]{info}, R.layout.activity_info));
    }

    @Test
    public void mapsTagsToLayoutsAndBindingIdsToNames() {
        assertEquals(R.layout.activity_reward_video, mapper.getLayoutId("layout/activity_reward_video_0"));
        assertEquals(R.layout.activity_main, mapper.getLayoutId("layout/activity_main_0"));
        // Only the tag with the _0 suffix maps to the layout; _1 and a null tag both give 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_main_1"));
        assertEquals(0, mapper.getLayoutId(null));
        // Binding ids 0 through 19 have names; 20 and -1 fall outside that range and give null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals("isSure", mapper.convertBrIdToString(7));
        assertEquals("type", mapper.convertBrIdToString(19));
        assertNull(mapper.convertBrIdToString(20));
        assertNull(mapper.convertBrIdToString(-1));
    }
}
