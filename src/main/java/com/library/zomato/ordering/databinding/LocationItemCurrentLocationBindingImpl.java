/*
 * Renders the current-location row from a CurrentLocationViewModel using three dirty bits. Value 1
 * means the viewmodel was set or reported a whole-object change, 2 means it reported field 397,
 * and 4 comes from invalidateAll. executeBindings writes the two texts only when bit 1 or 4 is
 * set. The click listener and clickability are refreshed when any of the three bits is set.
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
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.resources3.ResourceUtils;
import app.auth.social.ListUtils;

import location.search.items.CurrentLocationViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a CurrentLocationViewModel. It sets the title from the loading state, the subtitle,
 * and the root's click listener and clickability.
 */
public class LocationItemCurrentLocationBindingImpl extends LocationItemCurrentLocationBinding {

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
        // Only location_icon is found by id, at slot 3. Slots 1 and 2 are the bound text views,
        // located through their binding tags.
        sparseIntArray.put(R.id.location_icon, 3);
    }

    public LocationItemCurrentLocationBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: 0 is the root, 1 the title, 2 the subtitle and 3 the icon.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Field 0 sets bit 1, so the texts are redrawn. Field 397 sets bit 2, which only refreshes the
     * listener and clickability. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewmodel(CurrentLocationViewModel viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 397) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String subtitle;
        String locationText;
        View.OnClickListener onClickListener;
        boolean z;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CurrentLocationViewModel viewmodel = this.mViewmodel;
        // Example: dirty 2 gives changedFlags 2 and (2 & 5) == 0, so only the listener and
        // clickability are written. Dirty 1 or 4 rewrites everything.
        long changedFlags = dirtyFlags & 7;
        boolean clickable = false;
        if (changedFlags != 0) {
            if ((dirtyFlags & 5) == 0 || viewmodel == null) {
                subtitle = null;
                locationText = null;
            } else {
                CurrentLocationItemData currentLocationItemData = viewmodel.item;
                String itemSubtitle = currentLocationItemData != null ? currentLocationItemData.getSubtitle() : null;
                int i = R.string.uikit_use_current_location;
                // A null item counts as not loading, so it gets the use-current-location string.
                // Only a non-null item whose getLoading() is true gets the detecting string.
                if (currentLocationItemData == null || !currentLocationItemData.getLoading()) {
                    locationText = ResourceUtils.getString(i);
                    subtitle = itemSubtitle;
                } else {
                    locationText = ResourceUtils.getString(R.string.detecting_location);
                    subtitle = itemSubtitle;
                }
            }
            // With no viewmodel, the listener is null and clickable stays false. Both are still
            // written, clearing what an earlier viewmodel set.
            if (viewmodel != null) {
                CurrentLocationItemData loadingItemData = viewmodel.item;
                // clickable only once an item is present and no longer loading
                if (loadingItemData != null && !loadingItemData.getLoading()) {
                    z = true;
                } else {
                    z = false;
                }
                onClickListener = viewmodel.clickListener;
                clickable = z;
            } else {
                onClickListener = null;
            }
        } else {
            locationText = null;
            subtitle = null;
            onClickListener = null;
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.locationItem, locationText);
            // Title and subtitle are written in the same branch, so both always come from the same
            // pass. A null subtitle is passed through to ListUtils.setText.
            ListUtils.setText(this.locationSubtitle, subtitle, null);
        }
        if (changedFlags != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
            this.mboundView0.setClickable(clickable);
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
            // Replaces all pending bits with 4. Since 4 lies inside both masks 7 and 5, the next
            // pass writes every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewmodel((CurrentLocationViewModel) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (774 != variableId) {
            return false;
        }
        setViewmodel((CurrentLocationViewModel) obj);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemCurrentLocationBinding
    public void setViewmodel(@Nullable CurrentLocationViewModel viewmodel) {
        // Registering slot 0 first moves the observer to the new viewmodel, so its field-0 and
        // field-397 notifications reach onChangeViewmodel.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    private LocationItemCurrentLocationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ZIconFontTextView) bindings[3], (ZTextView) bindings[1], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Clears the binding tags on the bound text views and the root. Then setRootTag and
        // invalidateAll prepare the row for its first full bind.
        this.locationItem.setTag(null);
        this.locationSubtitle.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
