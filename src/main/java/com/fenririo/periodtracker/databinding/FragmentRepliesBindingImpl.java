/*
 * Binds the replies layout to a RepliesFragment the same way FragmentPostsBindingImpl binds the
 * posts layout: four views are mapped into fields, and clicks on btnAddnewReply are forwarded to
 * the fragment. Bit 0x2, set by invalidateAll, attaches the click listener in executeBindings; bit
 * 0x1, set by setFragment, stores the fragment and only schedules a pass. Because the callback
 * reads mFragment at click time, replacing the fragment needs no new listener.
 */
package com.fenririo.periodtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenririo.periodtracker.R;

public class FragmentRepliesBindingImpl extends FragmentRepliesBinding implements com.fenririo.periodtracker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root and button are found by tag in slots 0 and 1, so only the text view and the list
        // need ids, landing in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        // The button has a click binding, so it is found by its tag binding_1 instead of this map.
        sViewsWithIds.put(R.id.tv_connect, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public FragmentRepliesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count of the array that mapBindings fills in one walk of the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRepliesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnAddnewReply.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenririo.periodtracker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment clears any other pending bit, including the all-ones initial
                // value, leaving just the listener bit.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 1 is accepted; for other ids it returns false, and a wrong type for id 1 throws
        // ClassCastException.
        if (1 == variableId) {
            setFragment((com.fenririo.periodtracker.fragments.RepliesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.fenririo.periodtracker.fragments.RepliesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked step keeps a change made during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click handler reads mFragment at click time, so the listener is set only once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAddnewReply.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fenririo.periodtracker.fragments.RepliesFragment fragment = mFragment;
        // A click while no fragment is set does nothing.
        if ((fragment) != (null)) {
            // The listener is created with id 1 and no other, so sourceId needs no check.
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
