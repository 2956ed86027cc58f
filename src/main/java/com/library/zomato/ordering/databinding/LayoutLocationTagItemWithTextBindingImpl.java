/*
 * Connects the tag-with-text layout to its viewmodel and drives two included bindings, tagLayout
 * and textLayout, which the superclass holds. A viewmodel set through setViewmodel, or through
 * setVariable with id 774, raises a dirty bit and schedules a rebind. executeBindings then gives
 * the viewmodel's tag view to tagLayout and flushes any pending work in both children.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the two children, so the
 * children refresh, report and observe together with this binding.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.address.viewmodel.AddressTagToggleItem;
import app.address.viewmodel.AddressTagWithTextViewModel;
import com.library.zomato.ordering.R;

/**
 * Binds layout_location_tag_item_with_text: the included tag item gets the viewmodel's tag view;
 * the included address field declares no variables of its own.
 */
public class LayoutLocationTagItemWithTextBindingImpl extends LayoutLocationTagItemWithTextBinding {

    /**
     * Index 0 of the bindings array is the root, and the includes registered below are its
     * children at indices 1 and 2, which the constructor casts to the two included binding types.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_location_tag_item", "item_address_field"},
            new int[] {1, 2},
            new int[] {R.layout.layout_location_tag_item, R.layout.item_address_field});
    }
    private final android.widget.LinearLayout mboundView0;

    public LayoutLocationTagItemWithTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns 3 slots: the root LinearLayout and the two
        // included bindings. The count has to match the IncludedLayouts size and the highest index
        // used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLocationTagItemWithTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved because nothing here is observed, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (LayoutLocationTagItemBinding) bindings[1]
            , (ItemAddressFieldBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call only the full-refresh bit is set, so the first pass pushes the viewmodel
        // to tagLayout, which is still null unless one was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass. It lies inside the 0x3 mask tested in
                // executeBindings, as does the viewmodel bit 0x1.
                mDirtyFlags = 0x2L;
        }
        tagLayout.invalidateAll();
        textLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return tagLayout.hasPendingBindings() || textLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (774 == variableId) {
            setViewmodel((AddressTagWithTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable AddressTagWithTextViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 marks the viewmodel as replaced. Setting the same object again still
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagLayout.setLifecycleOwner(lifecycleOwner);
        textLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressTagWithTextViewModel viewmodel = mViewmodel;
        AddressTagToggleItem tagView = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null viewmodel, tagLayout receives null rather than keeping the previous tag
            // view.
            if (viewmodel != null) {
                tagView = viewmodel.getTagView();
            }
            tagLayout.setViewmodel(tagView);
        }
        // Both children are run on every pass, even when no bit of this binding was set, so their
        // own pending changes are flushed with the parent.
        executeBindingsOn(tagLayout);
        executeBindingsOn(textLayout);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
