/*
 * Binds the activity_info layout by placing its root LinearLayout, toolbar, ad container and
 * AdView into fields when the view is bound. The class holds no variables or observed fields, so
 * setVariable, onFieldChange and executeBindings do nothing except clear the dirty flag. The
 * static inflate overloads either inflate through DataBindingUtil or inflate the plain layout and
 * pass it to bind, and bind checks the root's tag before it builds a binding.
 */
package com.free.kbc.liveanswer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.free.kbc.liveanswer.R;
import com.google.android.gms.ads.AdView;

public class ActivityInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AdView adView;
    @NonNull
    public final LinearLayout llAds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Toolbar tbMain;
    /**
     * Starts at -1 (all bits set); invalidateAll sets it to 1, and hasPendingBindings reports true
     * until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: tb_main to 1, ll_ads to 2 and
        // ad_view to 3, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_main, 1);
        sViewsWithIds.put(R.id.ll_ads, 2);
        sViewsWithIds.put(R.id.ad_view, 3);
    }

    public ActivityInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills four slots, matching the indices registered in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[3];
        this.llAds = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.tbMain = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, as in hasPendingBindings
        // and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything, since the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step; nothing is bound afterwards because
            // no expressions exist.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInfoBinding) DataBindingUtil.<ActivityInfoBinding>inflate(inflater, com.free.kbc.liveanswer.R.layout.activity_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to check that the tag
        // matches this layout.
        return bind(inflater.inflate(com.free.kbc.liveanswer.R.layout.activity_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from activity_info fails here, and the exception message
        // includes the tag that was found.
        if (!"layout/activity_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoBinding(bindingComponent, view);
    }
}
