/*
 * Fills the prize header fields from one walk of the inflated view tree and reads no data, since
 * the layout has no variables. The static table maps each view id to a slot in the binding array,
 * and the constructor casts those slots into the parent's fields. The dirty flag drives the usual
 * invalidate, rebind and execute cycle, where the execute step only resets the flag.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;


/**
 * The layout_lb_prize_header layout declares no variables, so a bind pass only clears the dirty flag.
 */
public class LayoutLbPrizeHeaderBindingImpl extends LayoutLbPrizeHeaderBinding {

    /**
     * There are no included layouts, so mapBindings only resolves the root and the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root. The ids take slots 1 to 8, matching the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubtitlePrize1, 1);
        sViewsWithIds.put(R.id.tvSubtitlePrize2, 2);
        sViewsWithIds.put(R.id.tvSubtitlePrize3, 3);
        sViewsWithIds.put(R.id.tvSubtitlePrize4, 4);
        sViewsWithIds.put(R.id.tvTitlePrize1, 5);
        sViewsWithIds.put(R.id.tvTitlePrize2, 6);
        sViewsWithIds.put(R.id.tvTitlePrize3, 7);
        sViewsWithIds.put(R.id.tvTitlePrize4, 8);
    }

    public LayoutLbPrizeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root plus eight id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLbPrizeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[6]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[8]
            );
        // mapBindings has already read the root's tag, so the tag is cleared for other uses.
        this.llParentPrizeHeader.setTag(null);
        // Stores this binding on the root view, so later bind calls on the same view return it
        // instead of building another.
        setRootTag(root);
        // Runs after the fields are set, so a bind pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and any non-zero value means a pass is
                // pending.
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
            // Reports any id as handled without storing anything.
            return true;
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
            // Clearing the flag is the whole pass. hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
