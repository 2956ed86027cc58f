/*
 * Holds the crystal toolbar layout's views in typed fields. The static table places eleven views
 * by id in slots 1–11 of a 12-slot array, slot 0 being the root ConstraintLayout. The private
 * constructor casts each slot to the type the superclass expects. No variable or observable is
 * bound, so a rebind pass only sets and clears one dirty bit.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;

public class LayoutCrystalToolbarBindingImpl extends LayoutCrystalToolbarBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the array built by mapBindings, so it must match the
        // bindings[n] casts in the constructor. For example, right_button goes to slot 10 and is
        // cast to ZButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_arrow_back, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.header_subtitle, 3);
        sViewsWithIds.put(R.id.guideline_horizontal, 4);
        sViewsWithIds.put(R.id.toolbar_inner_container, 5);
        sViewsWithIds.put(R.id.header_subtitle_2, 6);
        sViewsWithIds.put(R.id.header_subtitle_3, 7);
        sViewsWithIds.put(R.id.header_pill_container, 8);
        sViewsWithIds.put(R.id.header_icon, 9);
        sViewsWithIds.put(R.id.right_button, 10);
        sViewsWithIds.put(R.id.shimmer_view_toolbar, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutCrystalToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 is the root plus the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCrystalToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so bindings[4] (the
        // guideline) comes first. The 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZButton) bindings[10]
            , (com.zomato.ui.lib.molecules.ShimmerView) bindings[11]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root has no id entry, so it is found only as slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used to locate this view, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value of mDirtyFlags becomes
        // 0x1 before any pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether set by invalidateAll or left from the
            // initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No value is stored, whatever the id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
