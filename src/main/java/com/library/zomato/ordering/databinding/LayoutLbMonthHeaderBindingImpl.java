/*
 * Concrete binding for layout_lb_month_header. A six-slot array from mapBindings puts the root
 * LinearLayout in slot 0 and the five id-mapped views in slots 1 to 5, and the private constructor
 * hands those slots to the parent's fields in that order. Nothing is observed, so setVariable and
 * onFieldChange always return false.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;


/**
 * The layout_lb_month_header layout declares no variables, so a bind pass only clears the dirty flag.
 */
public class LayoutLbMonthHeaderBindingImpl extends LayoutLbMonthHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes. Changing an index here means the matching
        // cast in the private constructor must move too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLeft, 1);
        sViewsWithIds.put(R.id.ivRight, 2);
        sViewsWithIds.put(R.id.ivShadow, 3);
        sViewsWithIds.put(R.id.tvHeaderMonth, 4);
        sViewsWithIds.put(R.id.tvTitleMonth, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public LayoutLbMonthHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutLbMonthHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The casts follow the slot indexes from sViewsWithIds, from slot
        // 1 for ivLeft through slot 5 for tvTitleMonth.
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with flag 0 and schedules the single bind pass,
        // which has no view updates to make.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
