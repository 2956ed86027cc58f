/*
 * Keeps a row's click listener in step with an AddAddressViewModel. A new viewmodel, or a
 * whole-object change on it, sets dirty bit 0, and invalidateAll sets bit 1. Either path ends in
 * requestRebind, so the framework later runs executeBindings. That method takes and clears the
 * bits under the lock. If either bit was set, it copies the viewmodel's clickListener onto the
 * root layout.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

import location.search.items.AddAddressViewModel;

/**
 * Binds an AddAddressViewModel to a LinearLayout row. The only value it writes is the row's click
 * listener.
 */
public class LocationItemAddAddressBindingImpl extends LocationItemAddAddressBinding {

    /**
     * The layout includes no other layouts, so there is nothing to map for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that mapBindings must find by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-change bits, read and written only inside synchronized(this) so setters and
     * executeBindings never interleave on them.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // location_item goes in slot 1. The constructor hands it to the parent class as its
        // ZTextView.
        sparseIntArray.put(R.id.location_item, 1);
    }

    public LocationItemAddAddressBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots: 0 is the root LinearLayout and 1 is the location_item text view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a whole-object change, marks the viewmodel dirty. Any other property change
     * returns false and triggers no rebind.
     */
    private boolean onChangeViewmodel(AddAddressViewModel addAddressViewHolder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        View.OnClickListener onClickListener;
        // Snapshotting and clearing under the lock means a change that arrives during the bind
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddAddressViewModel addAddressViewHolder = this.mViewmodel;
        // bit 0: viewmodel changed, bit 1: full rebind requested
        long changedFlags = 3 & dirtyFlags;
        // A null viewmodel yields a null listener. That null is still written below, which removes
        // any listener left by an earlier viewmodel.
        if (changedFlags == 0 || addAddressViewHolder == null) {
            onClickListener = null;
        } else {
            onClickListener = addAddressViewHolder.clickListener;
        }
        if (changedFlags != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        // Local field 0 is the slot that setViewmodel registers with updateRegistration, and it is
        // the only one this binding observes.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewmodel((AddAddressViewModel) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable id 774 is accepted; it is the same id setViewmodel notifies. Any other id
        // returns false, telling a generic caller that this layout has no such variable.
        if (774 != variableId) {
            return false;
        }
        setViewmodel((AddAddressViewModel) obj);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemAddAddressBinding
    public void setViewmodel(@Nullable AddAddressViewModel addAddressViewHolder) {
        // Registering first moves the change observer from the old viewmodel to the new one, and a
        // null argument drops it. Later changes on the new viewmodel then reach onFieldChange.
        updateRegistration(0, addAddressViewHolder);
        this.mViewmodel = addAddressViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    private LocationItemAddAddressBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ZTextView) bindings[1]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clears the tag mapBindings used to locate the root. setRootTag then ties the view to
        // this binding, and invalidateAll queues the first full bind.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
