/*
 * Locates the six id-bearing views of the location search layout and tracks whether a binding pass
 * is pending. sViewsWithIds sends each id to a slot from 1 to 6 in the 7-slot array returned by
 * mapBindings, and slot 0 holds the root ConstraintLayout. The private constructor casts these
 * slots into the inherited fields. With no variables, includes or observed fields, mDirtyFlags
 * holds -1 briefly, 1 after invalidateAll and 0 after executeBindings.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

import androidx.databinding.DataBindingComponent;

public class FragmentLocationSearchBindingImpl extends FragmentLocationSearchBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.separator, 2);
        sparseIntArray.put(R.id.search_bar, 3);
        sparseIntArray.put(R.id.multi_address_detected_tag, 4);
        sparseIntArray.put(R.id.recycler_view, 5);
        sparseIntArray.put(R.id.progress_view, 6);
    }

    public FragmentLocationSearchBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root plus the six mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // With nothing to bind, a pass only clears the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no per-field bits to combine; requestRebind
            // then schedules the pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The constructor registers zero observed fields, so every change notification is
        // rejected.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private FragmentLocationSearchBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 0 local fields. Slot order differs from field order; for example, progressView
        // comes from slot 6 and recyclerView from slot 5.
        super(dataBindingComponent, view, 0, (View) objArr[1], (ZTextView) objArr[4], (FrameLayout) objArr[6], (RecyclerView) objArr[5], (VSearchBar) objArr[3], (NitroZSeparator) objArr[2]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        // Clears the marker tag used to find the root during mapping, then registers this binding
        // on the root.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
