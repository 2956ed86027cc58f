/*
 * Binds item_res_separator by finding the root FrameLayout and the separator view, then keeping
 * and observing a SeparatorViewModel. Three dirty bits cause a rebind: 0x1 from setViewmodel, 0x2
 * when the observed viewmodel reports a property change, and 0x4 from invalidateAll. If any of
 * them is set, executeBindings reapplies the root's top and bottom padding, while the left and
 * right padding stay unchanged.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.search.viewmodels.SeparatorViewModel;
import com.library.zomato.ordering.R;

/**
 * Binds item_res_separator: the root keeps the base spacing above and below unless the
 * viewmodel turns that side off.
 */
public class ItemResSeparatorBindingImpl extends ItemResSeparatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the separator view at index 1 of the bindings array, after the tagged root at index
        // 0.
        sViewsWithIds.put(R.id.separator, 1);
    }
    private final android.widget.FrameLayout mboundView0;

    public ItemResSeparatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 2 holds the root and the separator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemResSeparatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 local field gives slot 0, which setViewmodel uses to observe the viewmodel.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone falls inside the 0x7 mask in executeBindings, so the first
                // pass applies the padding.
                mDirtyFlags = 0x4L;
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
        // This is the same id that setViewmodel sends to notifyPropertyChanged; any other id
        // returns false, and a value of another type fails on the cast.
        if (774 == variableId) {
            setViewmodel((SeparatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable SeparatorViewModel Viewmodel) {
        // Moves the change listener in slot 0 from the old viewmodel to the new one; passing null
        // only removes it.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(774);
        // The padding does not change at once; it is applied on the scheduled executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((SeparatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(SeparatorViewModel Viewmodel, int fieldId) {
        synchronized(this) {
                // Every property change counts, whatever fieldId it is. Returning true makes the
                // library schedule a rebind, which recomputes both paddings.
                mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeparatorViewModel viewmodel = mViewmodel;
        // Any of the three bits is enough, so a new viewmodel, a property change and invalidateAll
        // all run the same padding code.
        if ((dirtyFlags & 0x7L) != 0) {
            // This is read on each pass, so it follows the current resources.
            int padding = mboundView0.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base);
            // A null viewmodel counts as enabled on both sides. For example, if the base spacing
            // were 16 px and only topPaddingEnabled were false, top would be 0 and bottom would be
            // 16.
            int top = (viewmodel == null || viewmodel.getTopPaddingEnabled()) ? padding : 0;
            int bottom = (viewmodel == null || viewmodel.getBottomPaddingEnabled()) ? padding : 0;
            // Left and right padding are read back from the view, so only the vertical sides
            // change.
            mboundView0.setPadding(mboundView0.getPaddingLeft(), top, mboundView0.getPaddingRight(), bottom);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
