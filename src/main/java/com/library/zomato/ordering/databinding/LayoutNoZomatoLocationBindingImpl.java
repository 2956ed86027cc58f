/*
 * Shows the viewmodel's field and description LiveData strings in the title and subtitle text
 * views. setViewmodel, or setVariable with id 774, sets a dirty bit and schedules a rebind.
 * executeBindings reads both LiveData objects, registers this binding as their observer under
 * local field ids 0 and 1, and copies their current values into the views. When either LiveData
 * later changes, onFieldChange sets that field's bit, so the next pass reads the values again.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.address.viewmodel.AddressLocationContract;
import com.library.zomato.ordering.R;

/**
 * Binds layout_no_zomato_location: the popup title (fieldLD) and subtitle (descriptionLD) of the
 * confirm-location sheet's viewmodel, followed while the lifecycle owner lives.
 */
public class LayoutNoZomatoLocationBindingImpl extends LayoutNoZomatoLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two text views' ids to slots 1 and 2 of the bindings array. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_location_title, 1);
        sViewsWithIds.put(R.id.no_location_subtitle, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public LayoutNoZomatoLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNoZomatoLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one for the title LiveData and one for the subtitle
        // LiveData. The superclass takes the subtitle first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 2
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the title LiveData changed, 0x2 the subtitle LiveData changed,
                // 0x4 the viewmodel was replaced, and 0x8 is a full refresh. All four fall inside
                // the 0xf mask.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (774 == variableId) {
            setViewmodel((AddressLocationContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable AddressLocationContract Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
            case 1 :
                synchronized(this) {
                    // Only sets the field's bit. Returning true tells the base class to schedule a
                    // rebind.
                    mDirtyFlags |= (localFieldId == 0 ? 0x1L : 0x2L);
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressLocationContract viewmodel = mViewmodel;
        LiveData<String> title = null;
        LiveData<String> subtitle = null;
        // Any single bit, for example only 0x2 after a subtitle change, refreshes both texts,
        // because both are set in one block.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewmodel != null) {
                title = viewmodel.getFieldLD();
                subtitle = viewmodel.getDescriptionLD();
            }
            // Re-registering moves the observer onto the current LiveData objects. A null
            // LiveData, as when the viewmodel is null, drops the previous observation.
            updateLiveDataRegistration(0, title);
            updateLiveDataRegistration(1, subtitle);
            // A null viewmodel, or a LiveData holding no value, clears the text.
            noLocationTitle.setText(title != null ? title.getValue() : null);
            noLocationSubtitle.setText(subtitle != null ? subtitle.getValue() : null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
