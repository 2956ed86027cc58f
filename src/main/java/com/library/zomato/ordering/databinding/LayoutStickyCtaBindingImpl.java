/*
 * Locates the views of the sticky call-to-action layout and keeps the dirty-flag bookkeeping the
 * binding library calls into. With no variables and no observed fields, executeBindings only
 * clears mDirtyFlags and never touches a view.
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
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class LayoutStickyCtaBindingImpl extends LayoutStickyCtaBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ctaTitle, ctaSubtitle and ctaButton take slots 1 to 3; slot 0 is the root container.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ctaTitle, 1);
        sViewsWithIds.put(R.id.ctaSubtitle, 2);
        sViewsWithIds.put(R.id.ctaButton, 3);
    }

    public LayoutStickyCtaBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 sizes the bindings array for slots 0 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flag makes hasPendingBindings report false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is only one kind of refresh.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observable fields, so no change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Accepts any id without storing anything, since the binding holds no variables.
        return true;
    }

    private LayoutStickyCtaBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Argument order follows the base constructor, so slot 3 goes to ctaButton and slot 0 to
        // stickyContainer.
        super(dataBindingComponent, view, 0, (ZButton) bindings[3], (ZTextView) bindings[2], (ZTextView) bindings[1], (ConstraintLayout) bindings[0]);
        // All bits are set here, then invalidateAll narrows them to 1.
        this.mDirtyFlags = -1;
        this.stickyContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
