/*
 * Concrete binding for the weight options screen. The constructor maps three tagged views, creates
 * one click listener per option, and calls invalidateAll, which sets flag 0x2 and schedules a
 * rebind. executeBindings then attaches both listeners on that first pass, and each later click
 * goes through _internalCallbackOnClick to the fragment that setFragment last stored. Dirty flags
 * are read and reset under the object's lock, so a flag raised on another thread is not lost
 * between the read and the reset.
 */
package com.fenririo.periodtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Both options carry click bindings, so they are taken from slots 1 and 2 by tag and forward
 * their clicks to the fragment's onSearchClick.
 */
public class FragmentWeightOptionsBindingImpl extends FragmentWeightOptionsBinding implements com.fenririo.periodtracker.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view is found through its binding tag, and no view is looked up
        // by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentWeightOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root layout and 1 and 2 for the two options.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWeightOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once the views are mapped, so the views keep no mapping tags
        // afterwards.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddWeightRecord.setTag(null);
        this.tvCheckWeightHistory.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenririo.periodtracker.generated.callback.OnClickListener(this, 1);
        // Source id 2 identifies the history option, though the click handler ignores sourceId.
        mCallback2 = new com.fenririo.periodtracker.generated.callback.OnClickListener(this, 2);
        // Without this first invalidation, executeBindings would never see 0x2 and no listener
        // would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced, and executeBindings has
                // no work for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a change was flagged and executeBindings has not yet run to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the fragment, is known here; any other id returns false so the
        // caller can tell that it was not set.
        boolean variableSet = true;
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException here.
            setFragment((com.fenririo.periodtracker.fragments.WeightOptionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.fenririo.periodtracker.fragments.WeightOptionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only flag 0x1 is raised, which executeBindings ignores, because the listeners read
            // mFragment themselves.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared before the listeners are applied, so a change made during binding schedules
            // another pass.
            mDirtyFlags = 0;
        }
        // The listeners read mFragment at click time, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvAddWeightRecord.setOnClickListener(mCallback1);
            this.tvCheckWeightHistory.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources (1: add record, 2: check history) go to the same handler, which tells
        // them apart by view id.
        com.fenririo.periodtracker.fragments.WeightOptionsFragment fragment = mFragment;
        // A click before any fragment is set, or after it is set to null, does nothing.
        if (fragment != null) {
            fragment.onSearchClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
