/*
 * Fills the top header fields from one walk of the view tree and binds no data. The id table gives
 * each view a slot, the constructor casts the slots into the parent's fields, and one dirty bit
 * records whether a pass is pending. As an include of the user header, its pass is run by that
 * parent binding.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;


/**
 * The layout_lb_user_header_top layout declares no variables, so a bind pass only clears the dirty flag.
 */
public class LayoutLbUserHeaderTopBindingImpl extends LayoutLbUserHeaderTopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The ids take slots 1 to 4, in the same order the constructor passes
        // them.
        sViewsWithIds.put(R.id.ivRight, 1);
        sViewsWithIds.put(R.id.separator1, 2);
        sViewsWithIds.put(R.id.tvInfoSubtitle, 3);
        sViewsWithIds.put(R.id.tvInfoTitle, 4);
    }

    public LayoutLbUserHeaderTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLbUserHeaderTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zomato.ui.android.imageViews.ZImageView) bindings[1]
            , (com.zomato.ui.atomiclib.atom.ZSeparator) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            );
        // mapBindings has already read the root's tag, so the tag is cleared.
        this.clUserTopContainer.setTag(null);
        // Stores this binding on the root, so later bind calls on the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, and any non-zero value means a pass is pending.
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
            // Clearing the flag is the whole pass, since no variables feed the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at the start, and the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
