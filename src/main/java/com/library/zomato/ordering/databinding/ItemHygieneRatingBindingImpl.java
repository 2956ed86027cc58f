/*
 * Binds a HygieneRatingViewModel to a row with a title NitroTextView, a description ZTextView and
 * an ImageView, all read from the view model's listItemData. It watches two observables: slot 0 is
 * the view model, and slot 1 is whatever listItemData the last bind found. Bit 0x1 marks a new
 * view model, bit 0x2 a change in listItemData, and 0x4 a full refresh. Any of these bits makes
 * executeBindings re-read listItemData and reset all three views.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.auth.social.ListUtils;
import app.ui.hygiene.HygieneRatingViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemHygieneRatingBindingImpl extends ItemHygieneRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final NitroTextView mboundView1;
    private final ZTextView mboundView2;
    private final ImageView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemHygieneRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHygieneRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses two observable slots. No view is handed to the base class, so all four views are
        // kept as private fields here.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ZTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which the 0x7 mask in executeBindings still
                // covers.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 777 is the id of the vm variable, and any other id returns false.
        if (777 == variableId) {
            setVm((HygieneRatingViewModel) variable);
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
                result = onChangeVm((HygieneRatingViewModel) object, fieldId);
                break;
            case 1 :
                result = onChangeVmListItemRvData((ZListItemData) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeVm(HygieneRatingViewModel Vm, int fieldId) {
        // Field 0 means the whole view model changed. Property id 325 sets the same bit 0x2 as a
        // change inside listItemData.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 325) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through slot 1, which executeBindings points at the current listItemData. A
     * whole-object change of that data marks bit 0x2.
     */
    private boolean onChangeVmListItemRvData(ZListItemData VmListItemRvData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(HygieneRatingViewModel Vm) {
        // Observes the new view model in slot 0. The listItemData slot is refreshed on the next
        // executeBindings.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(777);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so changes arriving during the pass set fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
        CharSequence vmListItemDataGetDescriptionText = null;
        CharSequence vmListItemDataGetTitleText = null;
        HygieneRatingViewModel vm = mVm;
        String vmListItemDataGetImageUrl = null;
        ZListItemData vmListItemData = null;

        // Every bit leads to the same work, so a change in either observed object rebinds all
        // three views.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (vm != null) {
                        // read vm.listItemData
                        vmListItemData = vm.listItemData;
                    }
                    // Re-registers on each pass so slot 1 follows the current listItemData. When
                    // the view model or its data is null, null is passed and nothing stays
                    // observed in that slot.
                    updateRegistration(1, vmListItemData);

                    // With no item data the three values stay null, so both text views get null
                    // text and the image helper gets a null URL.
                    if (vmListItemData != null) {
                        // read vm.listItemData.imageUrl
                        vmListItemDataGetImageUrl = vmListItemData.getImageUrl();
                        // read vm.listItemData.descriptionText
                        vmListItemDataGetDescriptionText = vmListItemData.getDescriptionText();
                        // read vm.listItemData.titleText
                        vmListItemDataGetTitleText = vmListItemData.getTitleText();
                    }

                    TextViewBindingAdapter.setText(this.mboundView1, vmListItemDataGetTitleText);
                    TextViewBindingAdapter.setText(this.mboundView2, vmListItemDataGetDescriptionText);
                    ListUtils.loadImage(this.mboundView3, vmListItemDataGetImageUrl);
        }
    }
}
