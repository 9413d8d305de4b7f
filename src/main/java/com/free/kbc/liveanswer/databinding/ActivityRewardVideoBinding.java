/*
 * Holds references to the reward-video screen's image, text view and inner layout, with no bound
 * variables or expressions. The constructor locates the views once through mapBindings, and the
 * dirty-flag methods keep the library's rebind protocol even though executeBindings writes no
 * view. The static inflate and bind methods create instances for the activity_reward_video layout,
 * and the bind path checks the root tag first.
 */
package com.free.kbc.liveanswer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.free.kbc.liveanswer.R;

public class ActivityRewardVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The three id-only views take slots 1 to 3 and the root takes slot 0, giving the 4 slots
        // requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 1);
        sViewsWithIds.put(R.id.customTextView, 2);
        sViewsWithIds.put(R.id.activity_watch_video, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout activityWatchVideo;
    @NonNull
    public final android.widget.TextView customTextView;
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    public final android.widget.ImageView profileImage;

    public ActivityRewardVideoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero listener slots, because no observable object is bound here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityWatchVideo = (android.widget.LinearLayout) bindings[3];
        this.customTextView = (android.widget.TextView) bindings[2];
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.profileImage = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        // Schedules a pass that only clears the 0x1 flag set by invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 as the full-invalidation marker; no other bit is used in this class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id even though nothing is stored, so callers cannot tell a
            // known variable from an unknown one.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is reported as ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, so hasPendingBindings becomes false after the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityRewardVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRewardVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRewardVideoBinding>inflate(inflater, R.layout.activity_reward_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRewardVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRewardVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_reward_video, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRewardVideoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRewardVideoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not the one for activity_reward_video, including a null tag, throws
        // a RuntimeException that names the tag found.
        if (!"layout/activity_reward_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRewardVideoBinding(bindingComponent, view);
    }
}
