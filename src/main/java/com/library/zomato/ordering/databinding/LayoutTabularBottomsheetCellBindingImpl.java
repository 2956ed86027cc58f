/*
 * Finds the nine views of the tabular bottom-sheet cell and otherwise does no binding work. The
 * root FrameLayout occupies slot 0 and is kept in mboundView0 rather than a public field. Slots 1
 * to 8 are found through sViewsWithIds and handed to the base constructor. executeBindings only
 * clears the dirty flag.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView;

public class LayoutTabularBottomsheetCellBindingImpl extends LayoutTabularBottomsheetCellBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * dummyContainer through cellSubtitle fill slots 1 to 8; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Root view from slot 0, for which the base class has no field.
     */
    @NonNull
    private final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dummyContainer, 1);
        sViewsWithIds.put(R.id.dummyCellTitle, 2);
        sViewsWithIds.put(R.id.dummyCellSubtitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.headerConntainer, 5);
        sViewsWithIds.put(R.id.tag, 6);
        sViewsWithIds.put(R.id.cellTitle, 7);
        sViewsWithIds.put(R.id.cellSubtitle, 8);
    }

    public LayoutTabularBottomsheetCellBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 9 sizes the array for the root plus the eight id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the flag makes hasPendingBindings return false.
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
            // A single bit stands for the only kind of refresh.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Accepts any id without storing anything, since the binding holds no variables.
        return true;
    }

    private LayoutTabularBottomsheetCellBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The casts must match the slot numbers in sViewsWithIds; for instance, slot 6 is the
        // ZFontExtraMarginTagView passed as tag.
        super(dataBindingComponent, view, 0, (ZTextView) bindings[8], (ZTextView) bindings[7], (LinearLayout) bindings[4], (ZTextView) bindings[3], (ZTextView) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[5], (ZFontExtraMarginTagView) bindings[6]);
        // Every bit is on until invalidateAll below writes 1.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clears the root's tag, since the root is not listed in sViewsWithIds.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
