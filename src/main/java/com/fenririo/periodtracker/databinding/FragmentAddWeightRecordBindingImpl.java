/*
 * Concrete binding for fragment_add_weight_record that routes the add button's clicks to the bound
 * fragment's onSearchClick. The constructor creates one click callback, then calls invalidateAll.
 * The following executeBindings sees flag 0x2 and attaches the callback to the button. On each
 * click the callback reads mFragment at that moment. Because of this, setFragment only marks flag
 * 0x1 and notifies, and never has to re-attach the listener. mDirtyFlags is read and written under
 * the object's lock, and executeBindings takes a snapshot of it.
 */
package com.fenririo.periodtracker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenririo.periodtracker.R;

public class FragmentAddWeightRecordBindingImpl extends FragmentAddWeightRecordBinding implements com.fenririo.periodtracker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The date label takes slot 2 and the edit text slot 3. The button sits in slot 1 and the
        // root in slot 0, so mapBindings allocates 4 slots.
        sViewsWithIds.put(R.id.et_datePickerWeightRecord, 2);
        sViewsWithIds.put(R.id.et_addWeightRecord, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;

    public FragmentAddWeightRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddWeightRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags of the button and the root are cleared once their slots are read, and
        // setRootTag then tags the root with this binding.
        this.btnAddweightRecord.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.fenririo.periodtracker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initializer, so the first executeBindings sees exactly 0x2
                // and attaches the click listener.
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
        // Only variable id 1 is routed to setFragment. Any other id returns false.
        if (1 == variableId) {
            setFragment((com.fenririo.periodtracker.fragments.AddWeightRecordFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.fenririo.periodtracker.fragments.AddWeightRecordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets flag 0 (0x1), which executeBindings does not test, so a new fragment never
            // re-attaches the listener. Clicks still reach it because the callback reads mFragment
            // when it runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id setVariable routes here.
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
            // Takes and clears the flags under the lock, so a flag set by another thread during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenririo.periodtracker.fragments.AddWeightRecordFragment fragment = mFragment;

        // Only invalidateAll sets 0x2. For example, flags 0x2 attach mCallback3, while flags 0x1
        // alone from setFragment skip this branch.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAddweightRecord.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fenririo.periodtracker.fragments.AddWeightRecordFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A click that arrives before any fragment is set, or after it is set to null, is dropped
        // here instead of throwing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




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
