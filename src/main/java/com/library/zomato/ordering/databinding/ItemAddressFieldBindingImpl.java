/*
 * Concrete binding for item_address_field. A static SparseIntArray maps six view ids to slots 1 to
 * 6, and mapBindings walks the inflated tree into a seven-slot array, with slot 0 for the
 * ConstraintLayout root. The private constructor hands slots 1 to 6 to the superclass fields and
 * keeps slot 0 as mboundView0. The layout has no variables or expressions, so mDirtyFlags, guarded
 * by the binding's own lock, is the only state a rebind changes.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

public class ItemAddressFieldBindingImpl extends ItemAddressFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to its array slot; slot 0 is left for the root, so the ids
        // use 1 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoCompleteOtherAddress, 1);
        sViewsWithIds.put(R.id.editTextOtherAddress, 2);
        sViewsWithIds.put(R.id.errorView, 3);
        sViewsWithIds.put(R.id.hintView, 4);
        sViewsWithIds.put(R.id.rootLayout, 5);
        sViewsWithIds.put(R.id.disabledView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAddressFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 for the root plus the six id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddressFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in field order, not slot order: disabledView's id maps to 6, so
        // bindings[6] is the second argument, and rootLayout comes from slot 5, a view separate
        // from mboundView0 in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings used to place it in slot 0.
        this.mboundView0.setTag(null);
        // Ties the root view back to this binding.
        setRootTag(root);
        // Narrows the all-ones start value to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist in this layout, so every id yields false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so nothing is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flag under the lock, so a later invalidateAll still leaves a
            // pending bit; no view is updated because the layout binds no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
