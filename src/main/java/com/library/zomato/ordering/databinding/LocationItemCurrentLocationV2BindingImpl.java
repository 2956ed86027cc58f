/*
 * Renders the v2 current-location row from a CurrentLocationViewHolder using two dirty bits: 1
 * when the holder is set or reports a whole-object change, and 2 from invalidateAll. Either bit
 * makes executeBindings rewrite all four targets together. These are the title, picked from string
 * resources by the item's loading flag, and the subtitle, taken from the item's title. The other
 * two are the root's click listener and clickability. The icons and separator are only looked up
 * by id and never written here.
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
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemDataV2;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.resources3.ResourceUtils;
import app.auth.social.ListUtils;

import location.search.items.CurrentLocationViewHolder;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LocationItemCurrentLocationV2BindingImpl extends LocationItemCurrentLocationV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // location_icon, next_icon and seperator go to slots 3, 4 and 5. Slots 1 and 2 are the
        // bound text views, found by binding tag.
        sparseIntArray.put(R.id.location_icon, 3);
        sparseIntArray.put(R.id.next_icon, 4);
        sparseIntArray.put(R.id.seperator, 5);
    }

    public LocationItemCurrentLocationV2BindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-object change (field 0) sets bit 1. Any other field id returns false and leaves
     * the row as it is.
     */
    private boolean onChangeViewmodel(CurrentLocationViewHolder viewmodel, int fieldId) {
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
        String itemTitle;
        View.OnClickListener onClickListener;
        String locationText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CurrentLocationViewHolder viewmodel = this.mViewmodel;
        long changedFlags = dirtyFlags & 3;
        boolean z = false;
        // With no holder, the texts and listener stay null and clickable false. When bits are
        // pending these values are still written, which clears the row.
        if (changedFlags == 0 || viewmodel == null) {
            locationText = null;
            itemTitle = null;
            onClickListener = null;
        } else {
            onClickListener = viewmodel.clickListener;
            // The item's title feeds the subtitle view, not locationItem.
            CurrentLocationItemDataV2 currentLocationItemDataV2 = viewmodel.item;
            if (currentLocationItemDataV2 != null) {
                itemTitle = currentLocationItemDataV2.getTitle();
            } else {
                itemTitle = null;
            }
            CurrentLocationItemDataV2 loadingItemData = viewmodel.item;
            // A null item counts as not loading. A loading item gets the detecting string; a null
            // or non-loading item gets the use-current-location string. Clickability is then
            // forced true either way.
            if (loadingItemData != null && loadingItemData.getLoading()) {
                z = true;
            }
            if (z) {
                locationText = ResourceUtils.getString(R.string.detecting_location);
            } else {
                locationText = ResourceUtils.getString(R.string.uikit_use_current_location);
            }
            // any bound viewmodel makes the row clickable
            z = true;
        }
        // One mask covers everything, so dirty 1 and dirty 2 both rewrite the texts, the listener
        // and clickability.
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.locationItem, locationText);
            ListUtils.setText(this.locationSubtitle, itemTitle, null);
            this.mboundView0.setOnClickListener(onClickListener);
            this.mboundView0.setClickable(z);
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
            // Replaces pending bits with 2, which falls inside mask 3, so the next pass rewrites
            // every target.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewmodel((CurrentLocationViewHolder) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (774 != variableId) {
            return false;
        }
        setViewmodel((CurrentLocationViewHolder) obj);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemCurrentLocationV2Binding
    public void setViewmodel(@Nullable CurrentLocationViewHolder viewmodel) {
        // The observer moves to the new holder before the field is stored and the rebind
        // requested. Its later field-0 changes therefore set bit 1.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    private LocationItemCurrentLocationV2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ZIconFontTextView) bindings[3], (ZTextView) bindings[1], (ZTextView) bindings[2], (ZIconFontTextView) bindings[4], (NitroZSeparator) bindings[5]);
        this.mDirtyFlags = -1;
        // Clears the binding tags of the two text views and the root, ties the root to this
        // binding, then queues a full bind.
        this.locationItem.setTag(null);
        this.locationSubtitle.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
