/*
 * Binds the location tag layout to an AddressTagFieldViewModel, writing the title of the model's
 * tag field into the delivery title view. setViewmodel registers the model itself as observable at
 * local index 0, so both a new model and a whole-object change on it set bit 0x1. invalidateAll
 * sets 0x2, and executeBindings runs its single text update when either bit is present. The tag
 * RecyclerView is only located here; nothing in this class fills it.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.v2.models.AddressTagField;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.address.viewmodel.AddressTagFieldViewModel;

public class LayoutLocationTagBindingImpl extends LayoutLocationTagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view needs an id lookup. Slots 0 and 1 come from tagged views, which
        // gives an array of 3 entries.
        sViewsWithIds.put(R.id.tags_recycler_view, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public LayoutLocationTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutLocationTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the view model object at index 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ZTextView) bindings[1]
            );
        // The root LinearLayout has no public field in the base class, so it is kept here only to
        // clear its tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDeliveryTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings masks with 0x3, so this bit alone
                // triggers the title update.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (774 == variableId) {
            setViewmodel((AddressTagFieldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(AddressTagFieldViewModel Viewmodel) {
        // Registering first moves observation from any previous model to the new one, and a null
        // model simply unregisters.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((AddressTagFieldViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(AddressTagFieldViewModel Viewmodel, int fieldId) {
        // Only fieldId 0, a whole-object change, causes a rebind; notifications for a specific
        // property return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps callbacks that fire during
            // binding from being lost.
            mDirtyFlags = 0;
        }
        AddressTagFieldViewModel viewmodel = mViewmodel;
        String viewmodelTagFieldTitle = null;
        AddressTagField viewmodelTagField = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or a null tag field leaves the title null, and that null is then
                // passed to the title view.
                if (viewmodel != null) {
                    // read viewmodel.tagField
                    viewmodelTagField = viewmodel.tagField;
                }


                if (viewmodelTagField != null) {
                    // read viewmodel.tagField.title
                    viewmodelTagFieldTitle = viewmodelTagField.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText compares against the current text first, so an
            // unchanged title does not reset the view.
            TextViewBindingAdapter.setText(this.textViewDeliveryTitle, viewmodelTagFieldTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
