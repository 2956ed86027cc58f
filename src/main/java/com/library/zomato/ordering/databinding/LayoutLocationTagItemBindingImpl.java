/*
 * Binds one address tag toggle button to an AddressTagToggleItem. The button's text and selected
 * text come from the tag title, its gradient color from an enabled LiveData, and its selected
 * state from whether a selected-tag LiveData holds the item's own tag. Three observed sources
 * share one dirty-flag long: the enabled LiveData at index 0, the selected-tag LiveData at index 1
 * and the item itself at index 2, plus a full-refresh bit. Each change callback sets only its own
 * bit, and executeBindings recomputes just the button properties whose mask contains a set bit.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.v2.models.AddressTag;
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection;
import com.zomato.ui.android.buttons.ZUKToggleButton;

import app.address.viewmodel.AddressTagToggleItem;

public class LayoutLocationTagItemBindingImpl extends LayoutLocationTagItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the toggle button is the root and the only view, so
        // mapBindings needs a single slot.
        sViewsWithIds = null;
    }

    public LayoutLocationTagItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutLocationTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields, matching indices 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ZUKToggleButton) bindings[0]
            );
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-refresh bit. Every mask in executeBindings includes 0x8, so all
                // three groups of button updates run.
                mDirtyFlags = 0x8L;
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
            setViewmodel((AddressTagToggleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(AddressTagToggleItem Viewmodel) {
        // Registering the item at index 2 means a whole-object change on it rebinds everything
        // that depends on the item, just as calling this setter again would.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These indices must match the registration calls: 0 is the enabled LiveData, 1 the
        // selected tag and 2 the item.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectedTag((LiveData<AddressTag>) object, fieldId);
            case 2 :
                return onChangeViewmodel((AddressTagToggleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEnabled(LiveData<Boolean> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks only 0x2, so a new selected tag refreshes the selected state and nothing else. With
     * dirty 0x2, the 0xe block runs while the 0xc and 0xd blocks are skipped.
     */
    private boolean onChangeViewmodelSelectedTag(LiveData<AddressTag> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(AddressTagToggleItem Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so callbacks fired during binding set bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        AddressTagToggleItem viewmodel = mViewmodel;
        String viewmodelTagWithSelectionAddressTagTitleSpaceDollar = null;
        String viewmodelTagWithSelectionAddressTagTitle = null;
        ZUKToggleButton.ToggleListener viewmodelToggleListener = null;
        int colorInt0 = 0;
        boolean viewmodelSelectedTagEqualsViewmodelAddressTag = false;

        // 0xf is the union of all four bits. Each mask below picks the bits that one group of
        // button properties depends on.
        if ((dirtyFlags & 0xfL) != 0) {


            // The title texts and the listener depend only on the item and the full-refresh bit. A
            // null item leaves all three values null, and those nulls are then set on the button.
            if ((dirtyFlags & 0xcL) != 0 && viewmodel != null) {
                // read viewmodel.tagWithSelection.addressTag.title for the selected text
                AddressTagWithSelection selectedTextTagWithSelection = viewmodel.tagWithSelection;
                AddressTag selectedTextAddressTag;
                String selectedTextTitle = null;
                if (selectedTextTagWithSelection != null && (selectedTextAddressTag = selectedTextTagWithSelection.getAddressTag()) != null) {
                    selectedTextTitle = selectedTextAddressTag.getTitle();
                }
                // The selected text is the nullToEmpty result followed by two spaces and "$". If nullToEmpty returns
                // "Home", the text is "Home  $".
                viewmodelTagWithSelectionAddressTagTitleSpaceDollar = new StringBuilder().append(q8.b0.a.nullToEmpty(selectedTextTitle)).append("  $").toString();

                // read viewmodel.tagWithSelection.addressTag.title for the plain text
                AddressTagWithSelection textTagWithSelection = viewmodel.tagWithSelection;
                AddressTag textAddressTag;
                String textTitle = null;
                if (textTagWithSelection != null && (textAddressTag = textTagWithSelection.getAddressTag()) != null) {
                    textTitle = textAddressTag.getTitle();
                }
                // The plain text uses the same title without the suffix.
                viewmodelTagWithSelectionAddressTagTitle = q8.b0.a.nullToEmpty(textTitle);

                // read viewmodel.toggleListener
                viewmodelToggleListener = viewmodel.toggleListener;
            }
            // 0xd means the enabled LiveData, the item or a full refresh recomputes the color.
            // safeUnbox turns a missing LiveData or a null value into false, which selects
            // sushi_grey_400 instead of sushi_red_400.
            if ((dirtyFlags & 0xdL) != 0) {
                    AddressTagWithSelection viewmodelTagWithSelection;
                    LiveData<Boolean> viewmodelTagWithSelectionEnabled = null;

                    if (viewmodel != null && (viewmodelTagWithSelection = viewmodel.tagWithSelection) != null) {
                        // read viewmodel.tagWithSelection.enabled
                        viewmodelTagWithSelectionEnabled = viewmodelTagWithSelection.getEnabled();
                    }

                    // Observes the current enabled LiveData at index 0. When the chain to it is
                    // null, this drops any earlier registration.
                    updateLiveDataRegistration(0, viewmodelTagWithSelectionEnabled);


                    // read safeUnbox(viewmodel.tagWithSelection.enabled.getValue())
                    boolean viewmodelEnabled = ViewDataBinding.safeUnbox(viewmodelTagWithSelectionEnabled != null ? viewmodelTagWithSelectionEnabled.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewmodel.tagWithSelection.enabled ? @color/sushi_red_400 : @color/sushi_grey_400
                    colorInt0 = viewmodelEnabled ? getColorFromResource(this.toggleButton, R.color.sushi_red_400) : getColorFromResource(this.toggleButton, R.color.sushi_grey_400);
            }
            // 0xe means the selected-tag LiveData, the item or a full refresh recomputes the
            // selected state.
            if ((dirtyFlags & 0xeL) != 0) {
                        AddressTag viewmodelAddressTag = null;
                        LiveData<AddressTag> viewmodelSelectedTag = null;
                        AddressTag viewmodelSelectedTagGetValue = null;

                        if (viewmodel != null) {
                            // read viewmodel.addressTag
                            viewmodelAddressTag = viewmodel.getAddressTag();
                            // read viewmodel.selectedTag
                            viewmodelSelectedTag = viewmodel.getSelectedAddressTag();
                        }

                        // Observes the selected-tag LiveData at index 1, so later value changes
                        // rebind through onChangeViewmodelSelectedTag.
                        updateLiveDataRegistration(1, viewmodelSelectedTag);


                        // The comparison that follows uses ==, so the button is selected only when
                        // the LiveData holds the very same AddressTag object as the item. With no
                        // item, both sides are null and the result is true.
                        if (viewmodelSelectedTag != null) {
                            // read viewmodel.selectedTag.getValue()
                            viewmodelSelectedTagGetValue = viewmodelSelectedTag.getValue();
                        }

                    // read viewmodel.selectedTag.getValue() == viewmodel.addressTag
                    viewmodelSelectedTagEqualsViewmodelAddressTag = (viewmodelSelectedTagGetValue) == (viewmodelAddressTag);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.toggleButton.setSelectedState(viewmodelSelectedTagEqualsViewmodelAddressTag);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The listener is set whenever the item or full-refresh bit is present, even if the
            // reference is unchanged.
            this.toggleButton.setToggleListener(viewmodelToggleListener);
            this.toggleButton.setText(viewmodelTagWithSelectionAddressTagTitle);
            this.toggleButton.setSelectedText(viewmodelTagWithSelectionAddressTagTitleSpaceDollar);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // colorInt0 stays 0 when the 0xd bits are clear, but the same mask guards this call,
            // so that 0 is never applied.
            this.toggleButton.setGradientColor(colorInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;    /* flag mapping
        flag 0 (0x1L): viewmodel.enabled
        flag 1 (0x2L): viewmodel.selectedTag
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
