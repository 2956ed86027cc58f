/*
 * Fills the bottom header fields from one walk of the view tree and binds no data. The id table
 * assigns the slots, the constructor casts them into the parent's fields, and a single dirty bit
 * tracks whether a pass is pending. When this layout is included in the user header, that binding
 * runs this one's pass through executeBindingsOn.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;


/**
 * The layout_lb_user_header_bottom layout declares no variables, so a bind pass only clears the dirty flag.
 */
public class LayoutLbUserHeaderBottomBindingImpl extends LayoutLbUserHeaderBottomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root frame and the ids take slots 1 to 3. The constructor casts them in
        // field order, not slot order, so the root goes second.
        sViewsWithIds.put(R.id.cbShowMe, 1);
        sViewsWithIds.put(R.id.separator3, 2);
        sViewsWithIds.put(R.id.tvShowMe, 3);
    }

    public LayoutLbUserHeaderBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLbUserHeaderBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zomato.ui.atomiclib.atom.ZCheckBox) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.zomato.ui.atomiclib.atom.ZSeparator) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
            );
        // mapBindings has already read the root's tag, so the tag is cleared.
        this.flUserBottomContainer.setTag(null);
        // Stores this binding on the root, so later bind calls on the view reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag is 0x1, and any non-zero value means a pass is pending.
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
            // The pass only clears the flag, because with no variables there is nothing to set on
            // the views.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
