/*
 * Maps the layout into four slots: root FrameLayout at 0, pager at 1, indicator at 2, container at
 * 3. Slots 1 to 3 go to the base class. setViewmodel and onFieldChange set dirty bit 0x1, and
 * executeBindings only clears the bits. Every read or write of mDirtyFlags holds the binding's
 * lock.
 */
package app.ui.kit.widgets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.common.ui.snippets.carousel.CarouselItemModel;
import com.zomato.ui.android.R;

/**
 * Binds restaurant_photos_container: keeps the carousel's model registered, so a change of the
 * model marks the carousel for a rebind.
 */
public class RestaurantPhotosBindingImpl extends RestaurantPhotosBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the view's index in the bindings array. Index 0 is left for the root, which
        // has no entry here.
        sViewsWithIds.put(R.id.viewpager_photos, 1);
        sViewsWithIds.put(R.id.page_indicator, 2);
        sViewsWithIds.put(R.id.photos_container_parent, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public RestaurantPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RestaurantPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 774 is the only variable id accepted. Any other id returns false, and a value of another
        // type fails the cast.
        if (774 == variableId) {
            setViewmodel((CarouselItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable CarouselItemModel Viewmodel) {
        // Observable slot 0 now follows the new model in place of the old one, which is why
        // onFieldChange checks localFieldId 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on slot 0 marks the carousel dirty. A notice for any other property
        // returns false and schedules nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views, so a pending rebind ends with the flags cleared.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer after super(...) and before the
     * constructor body, whose invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
