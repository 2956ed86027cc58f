/*
 * Concrete binding for the tooltip layout, which has views but no bound variables or expressions.
 * The constructor maps the five views into an array and hands them to the parent constructor. Each
 * rebind only clears the dirty flags, because executeBindings has nothing to apply.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;


public class TooltipLeaderboardBindingImpl extends TooltipLeaderboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array; the root takes slot 0 and needs
     * no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.triangle_view_below, 1);
        sViewsWithIds.put(R.id.triangle_view_above, 2);
        sViewsWithIds.put(R.id.bottom_container, 3);
        sViewsWithIds.put(R.id.bottom_container_text, 4);
    }

    public TooltipLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TooltipLeaderboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ZTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ZImageView) bindings[2]
            , (ZImageView) bindings[1]
            );
        this.parentTooltip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
            // Reports true for any variable id and stores nothing.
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
        // With no expressions to evaluate, clearing the flags under the lock is the whole binding
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
