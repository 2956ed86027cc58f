/*
 * Builds the location-search binding from an inflated view tree and tracks its dirty state; it has
 * no bound variables and no observed fields. The public constructor asks
 * ViewDataBinding.mapBindings to collect sixteen views into an array, with slot 0 for the root and
 * slots 1 to 15 from the id table. The private constructor then casts each slot into the parent's
 * fields. Dirty state is a single flag in mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.lib.molecules.ShimmerView;


public class ActivityLocationSearchBindingImpl extends ActivityLocationSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root,
     * so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, all bits set, so the binding counts as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    
    static {
        
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.map_container, 2);
        sViewsWithIds.put(R.id.dimBackgroundContainer, 3);
        sViewsWithIds.put(R.id.dimBackground, 4);
        sViewsWithIds.put(R.id.dummy_image_view, 5);
        sViewsWithIds.put(R.id.question_mark, 6);
        sViewsWithIds.put(R.id.crossButtonContainer, 7);
        sViewsWithIds.put(R.id.crossButton, 8);
        sViewsWithIds.put(R.id.bottomsheet_container, 9);
        sViewsWithIds.put(R.id.select_location_container, 10);
        sViewsWithIds.put(R.id.add_address_container, 11);
        sViewsWithIds.put(R.id.save_address_container, 12);
        sViewsWithIds.put(R.id.change_location_container, 13);
        sViewsWithIds.put(R.id.mapless_save_address_container, 14);
        sViewsWithIds.put(R.id.mapless_shimmer_view, 15);
    }
    
    public ActivityLocationSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is one slot for the root plus the fifteen ids in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    
    private ActivityLocationSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; slot 0, the root, becomes
        // parentLayout, and slot 11 becomes addAddressContainer.
        super(bindingComponent, root, 0, (FrameLayout) bindings[11], (FrameLayout) bindings[9], (FrameLayout) bindings[13], (ConstraintLayout) bindings[1], (ZIconFontTextView) bindings[8], (FrameLayout) bindings[7], (View) bindings[4], (FrameLayout) bindings[3], (View) bindings[5], (FrameLayout) bindings[2], (FrameLayout) bindings[14], (ShimmerView) bindings[15], (CoordinatorLayout) bindings[0], (ImageView) bindings[6], (FrameLayout) bindings[12], (FrameLayout) bindings[10]);
        // Clears the root's tag before setRootTag records this binding on root.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    
    /**
     * Nothing is stored; every variable id is reported as handled.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
