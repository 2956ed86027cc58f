/*
 * Implements the carousel item binding by handing all data work to the included
 * RestaurantPhotosBinding. The static tables tell mapBindings where each view lands in a 16-slot
 * array, and the constructor passes those slots to the base class. It watches two objects: the
 * child binding in slot 0 and the CarouselItemModel in slot 1. Setting the model or invalidating
 * marks bits, and executeBindings then passes the model to the child and runs the child's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the child.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZStepper;
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2;

import app.common.ui.snippets.carousel.CarouselItemModel;
import app.ui.kit.widgets.databinding.RestaurantPhotosBinding;


public class ItemImagesBindingImpl extends ItemImagesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has sixteen slots. Slots 0 to 2 are views found by binding tags, slot 4 is the
        // included layout, and the rest come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view in slot 2 contains restaurant_photos_container, whose binding lands in slot 4
        // and becomes imageView.
        sIncludes.setIncludes(2, new String[]{"restaurant_photos_container"}, new int[]{4},
                new int[]{com.zomato.ui.android.R.layout.restaurant_photos_container});
        // Maps each view id to its slot. For example, R.id.dish_stepper goes to slot 11, which the
        // constructor casts to ZStepper.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.image_container, 5);
        sViewsWithIds.put(R.id.image_border, 6);
        sViewsWithIds.put(R.id.overflowCarouselPagerIndicator, 7);
        sViewsWithIds.put(R.id.image_tag, 8);
        sViewsWithIds.put(R.id.image_tag_text, 9);
        sViewsWithIds.put(R.id.tag_triangle_view, 10);
        sViewsWithIds.put(R.id.dish_stepper, 11);
        sViewsWithIds.put(R.id.out_of_stock_tag, 12);
        sViewsWithIds.put(R.id.dish_customisation, 13);
        sViewsWithIds.put(R.id.bottomSeparator, 14);
        sViewsWithIds.put(R.id.calorie_info_card_layout, 15);
    }

    /**
     * Bit 0x1 means the child binding reported a change, 0x2 a new view model, and 0x4 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView2;

    public ItemImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }
    private ItemImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots. The casts follow the base constructor's
        // parameter order, so each slot must match the type at its position.
        super(bindingComponent, root, 2
            , (NitroZSeparator) bindings[14]
            , (CalorieInfoCardView) bindings[15]
            , (ZTextView) bindings[13]
            , (ZStepper) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (ZTextView) bindings[9]
            , (RestaurantPhotosBinding) bindings[4]
            , (ZTag) bindings[12]
            , (OverflowPagerIndicatorV2) bindings[7]
            , (LinearLayout) bindings[1]
            , (View) bindings[10]
            , (View) bindings[3]
            );
        // Links the child to this binding so that the child's rebind requests are handled through
        // this parent.
        setContainedBinding(this.imageView);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 0 to 2 were found by binding tags, so those tags are cleared after mapping.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x4 and also invalidates the child, so both layers rebind in full.
                mDirtyFlags = 0x4L;
        }
        imageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child bind counts too, so callers see work left even when this binding's own
        // bits are clear.
        if (imageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 774 is the id of the viewmodel variable, and any other id returns false.
        if (774 == variableId) {
            setViewmodel((CarouselItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the child binding, and slot 1 holds the view model.
                result = onChangeImageView((RestaurantPhotosBinding) object, fieldId);
                break;
            case 1 :
                result = onChangeViewmodel((CarouselItemModel) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeImageView(RestaurantPhotosBinding ImageView, int fieldId) {
        // Field id 0 means a whole-object change. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(CarouselItemModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(CarouselItemModel Viewmodel) {
        // Observes the new model in slot 1 and drops the listener on the previous one.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both bindings observe with it.
        this.imageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        CarouselItemModel viewmodel = mViewmodel;

        // Only bits 0x2 and 0x4 push the model to the child. Bit 0x1 alone skips this step and
        // only runs the child's pending bindings.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setViewmodel(viewmodel);
        }
        // Runs the child's bindings in the same pass, after it has received the current model.
        executeBindingsOn(imageView);
    }
}
