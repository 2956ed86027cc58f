/*
 * Shows either a query line or an error group for an ErrorViewModel, using three dirty bits. Value
 * 1 means data was set or reported a whole-object change, 2 means it reported field 139, and 4
 * comes from invalidateAll. Any set bit makes executeBindings read the item's query, error title
 * and error-state flag. It then rewrites the group's visibility, the query view's text and
 * visibility, and the title.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.ui.atomic.common.binding.view.ViewBindingAdapters;

import location.search.items.ErrorViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LocationItemErrorBindingImpl extends LocationItemErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The query text view at slot 1, which has no public field in the parent class.
     */
    @NonNull
    private final ZTextView mboundView1;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The image and subtitle are found by id at slots 4 and 5. The group, query view and title
        // sit at slots 3, 1 and 2 through their binding tags.
        sparseIntArray.put(R.id.no_location_image, 4);
        sparseIntArray.put(R.id.no_location_subtitle, 5);
    }

    public LocationItemErrorBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Field 0 sets bit 1, and field 139, the same id setData notifies, sets bit 2. Both lead to
     * the same full rewrite, because executeBindings uses the single mask 7.
     */
    private boolean onChangeData(ErrorViewModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 139) {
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
        boolean showQuery;
        String query;
        String errorTitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ErrorViewModel data = this.mData;
        boolean showErrorState = false;
        long changedFlags = 7 & dirtyFlags;
        if (changedFlags != 0) {
            // Missing data and a missing item both yield null texts and showErrorState false.
            // Example: after invalidateAll with data null, the group is hidden and the query view
            // is shown with null text.
            ErrorItemData errorItemData = null;
            if (data != null) {
                errorItemData = data.item;
            }
            if (errorItemData != null) {
                String itemQuery = errorItemData.getQuery();
                showErrorState = errorItemData.getShowErrorState();
                errorTitle = errorItemData.getErrorTitle();
                query = itemQuery;
            } else {
                errorTitle = null;
                query = null;
            }
            // the query text is shown only while the error state is hidden
            showQuery = !showErrorState;
        } else {
            errorTitle = null;
            query = null;
            showErrorState = false;
            showQuery = false;
        }
        if (changedFlags != 0) {
            ViewBindingAdapters.setVisible(this.group, showErrorState);
            TextViewBindingAdapter.setText(this.mboundView1, query);
            ViewBindingAdapters.setVisible(this.mboundView1, showQuery);
            // The title is written even while the group is hidden.
            TextViewBindingAdapter.setText(this.noLocationTitle, errorTitle);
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
            // Replaces pending bits with 4, which lies inside mask 7, so the next pass writes
            // every target.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((ErrorViewModel) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only variable id 139 is accepted; any other id returns false.
        if (139 != variableId) {
            return false;
        }
        setData((ErrorViewModel) obj);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LocationItemErrorBinding
    public void setData(@Nullable ErrorViewModel data) {
        // Moving the observer to the new data first lets its field-0 and field-139 changes reach
        // onChangeData.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    private LocationItemErrorBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order: 3 is the group, 4 the image, 5 the subtitle and 2 the title. Slot 1 is kept
        // locally as mboundView1, and slot 0 is the root.
        super(dataBindingComponent, view, 1, (Group) bindings[3], (ImageView) bindings[4], (ZTextView) bindings[5], (ZTextView) bindings[2]);
        this.mDirtyFlags = -1;
        // Tags are cleared only on views located by binding tag. The image and subtitle, found by
        // id, keep theirs.
        this.group.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        ZTextView zTextView = (ZTextView) bindings[1];
        this.mboundView1 = zTextView;
        zTextView.setTag(null);
        this.noLocationTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
