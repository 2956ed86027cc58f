/*
 * Binds an ImageItemViewHolder to a layout whose root is a single ZImageView, reading the drawable
 * and scale from the holder's item. setViewmodel registers the holder as observable slot 0, stores
 * it and sets dirty bit 1; a change notification on that holder with field id 0 also sets bit 1,
 * and invalidateAll sets bit 2. executeBindings snapshots and clears the flags, then applies the
 * image and a uniform scale when either bit is set.
 */
package com.library.zomato.ordering.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.location.search.recyclerview.data.ImageItemData;
import com.zomato.ui.android.imageViews.ZImageView;

import location.search.items.ImageItemViewHolder;


public class ImageItemBindingImpl extends ImageItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped because the only bound view is the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ZImageView rootLayout;

    public ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves the single observable slot that setViewmodel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        ZImageView zImageView = (ZImageView) bindings[0];
        this.rootLayout = zImageView;
        zImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewmodel((ImageItemViewHolder) obj, fieldId);
    }

    private boolean onChangeViewmodel(ImageItemViewHolder Viewmodel, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids on the holder return false and cause
        // no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewmodel(ImageItemViewHolder Viewmodel) {
        // Replaces whatever holder was registered in slot 0, so later changes on the new holder
        // reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Float scale = null;
        Drawable image = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageItemViewHolder Viewmodel = this.mViewmodel;
        // If the holder or its item is null, scale stays null and safeUnbox turns it into 0f, so
        // the view gets scale 0 on both axes and a null drawable.
        float scaleXY = 0.0f;
        // Mask 3 covers bit 1 from a new or changed view model and bit 2 from invalidateAll; after
        // construction the flags are 2, so 2 & 3 = 2 and the view is bound.
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            if (Viewmodel != null) {
                ImageItemData imageItemData = Viewmodel.item;
                if (imageItemData != null) {
                    image = imageItemData.getImage();
                } else {
                    image = null;
                }
                ImageItemData imageItemData2 = Viewmodel.item;
                if (imageItemData2 != null) {
                    scale = imageItemData2.getScale();
                }
            } else {
                image = null;
            }
            scaleXY = ViewDataBinding.safeUnbox(scale);
        }
        if (dirtyFlags2 != 0) {
            // setScaleX and setScaleY exist only from API level 11, so they run only when
            // getBuildSdkInt reports 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setScaleX(scaleXY);
                this.rootLayout.setScaleY(scaleXY);
            }
            // The drawable is set whether or not the scale was applied.
            this.rootLayout.setImageDrawable(image);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 774 is accepted; a variable that is not an ImageItemViewHolder makes the cast
        // below throw ClassCastException.
        if (774 != variableId) {
            return false;
        }
        setViewmodel((ImageItemViewHolder) variable);
        return true;
    }
}
