/*
 * Binds the privacy policy layout, a root that holds a WebView, with no bound variables or
 * expressions. The constructor locates both views once. The dirty-flag methods follow the
 * library's rebind protocol, although executeBindings has nothing to write. The static inflate and
 * bind methods create instances for the activity_privacy_policy layout and reject a view whose
 * root tag does not match.
 */
package com.free.kbc.liveanswer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.free.kbc.liveanswer.R;

public class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The WebView takes slot 1 and the root takes slot 0, which is why mapBindings is asked
        // for 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_privacy_policy_webview, 1);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final android.webkit.WebView activityPrivacyPolicyWebview;
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityPrivacyPolicyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero listener slots, since no observable model is bound to this layout.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.activityPrivacyPolicyWebview = (android.webkit.WebView) bindings[1];
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full invalidation; executeBindings only clears
                // it.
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
            // Accepts every variable id and stores nothing, since this layout declares no
            // variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false and no
        // view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPrivacyPolicyBinding>inflate(inflater, R.layout.activity_privacy_policy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind, which checks the root tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.activity_privacy_policy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_privacy_policy, or one with a null tag, throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_privacy_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrivacyPolicyBinding(bindingComponent, view);
    }
}
