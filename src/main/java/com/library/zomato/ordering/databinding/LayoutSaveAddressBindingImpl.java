/*
 * Drives the save-address button and its progress view from two Boolean LiveData values of an
 * AddressSearchContract view model, and relays button clicks to its dismissScreen. setViewmodel,
 * invalidateAll and onFieldChange only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the same lock and updates only the views
 * whose inputs changed. Bit 1 tracks getEnabledLD, bit 2 tracks getLoadingLD, bit 4 marks a new
 * view model and bit 8 a full refresh. Mask 13 therefore selects the colour pass, and mask 14
 * selects the text, click and progress pass.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.address.viewmodel.AddressSearchContract;
import app.binding.callback.ClickCallback;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.android.separatorNew.NitroZSeparator;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public class LayoutSaveAddressBindingImpl extends LayoutSaveAddressBinding implements ClickCallback.ClickCallbackReceiver {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 3 are absent here: the constructor
     * reads them as the root and the three views whose tags it clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. They are written only inside synchronized (this) blocks, so observer
     * callbacks and the binding pass cannot lose each other's updates.
     */
    private long mDirtyFlags;
    /**
     * Attached to buttonSaveAddress on every text and click pass. It is built once in the
     * constructor with this receiver and id 1.
     */
    @NonNull
    private final View.OnClickListener mCallback8;

    /**
     * Handles local field 0, the enabled LiveData. Any fieldId other than 0 returns false, so no
     * rebind follows. Bit 1 lies only in mask 13, so a change recolours the button without
     * touching its text.
     */
    private boolean onChangeViewmodelButtonState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles local field 1, the loading LiveData, in the same way. Bit 2 lies only in mask 14, so
     * a change refreshes text, clickability and progress but not the colour.
     */
    private boolean onChangeViewmodelShowButtonLoader(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    static {
        // Index values must match the casts in the private constructor; for example R.id.seperator
        // at 10 becomes the NitroZSeparator argument.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 4);
        sViewsWithIds.put(R.id.mapless_toolbar, 5);
        sViewsWithIds.put(R.id.mapless_toolbar_close, 6);
        sViewsWithIds.put(R.id.mapless_toolbar_text, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.button_layout, 9);
        sViewsWithIds.put(R.id.seperator, 10);
    }

    public LayoutSaveAddressBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 11 sizes the bindings array to cover slots 0 to 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewmodel(@Nullable AddressSearchContract addressSearchContract) {
        // The field is assigned before the dirty bit so that a pass running right after sees the
        // new model. Bit 4 is in both masks, so both passes re-run and both LiveData registrations
        // switch to the new model.
        this.mViewmodel = addressSearchContract;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 774 is the same id that setVariable accepts for this property.
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String buttonText;
        int progressVisibility;
        int buttonColor;
        boolean clickable;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so bits set by another thread after
            // this point stay for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressSearchContract addressSearchContract = this.mViewmodel;
        buttonText = null;
        // 15 covers all four bits. With none set, nothing is recomputed, and the fallback values
        // are never applied because both later masks fail as well.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // Re-registering on every pass keeps slot 0 watching the LiveData of the current
                // model. With a null model nothing is observed there, and the value unboxes to
                // false.
                LiveData<Boolean> buttonState = addressSearchContract != null ? addressSearchContract.getEnabledLD() : null;
                updateLiveDataRegistration(0, buttonState);
                boolean safeUnbox = ViewDataBinding.safeUnbox(buttonState != null ? buttonState.getValue() : null);
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags |= safeUnbox ? 128 : 64;
                }
                // Example: enabled true gives sushi_red_500, while false or null gives
                // sushi_grey_200, both read through the button's resources.
                buttonColor = safeUnbox ? ViewDataBinding.getColorFromResource(this.buttonSaveAddress, R.color.sushi_red_500) : ViewDataBinding.getColorFromResource(this.buttonSaveAddress, R.color.sushi_grey_200);
            } else {
                buttonColor = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> showButtonLoader = addressSearchContract != null ? addressSearchContract.getLoadingLD() : null;
                updateLiveDataRegistration(1, showButtonLoader);
                // A null LiveData or a null value counts as not loading.
                boolean safeUnbox2 = ViewDataBinding.safeUnbox(showButtonLoader != null ? showButtonLoader.getValue() : null);
                if ((dirtyFlags & 14) != 0) {
                    dirtyFlags |= safeUnbox2 ? 32 : 16;
                    if (safeUnbox2) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // While loading, the text stays null, so the button shows no label; otherwise it
                // shows order_save_address.
                if (!safeUnbox2) {
                    buttonText = this.buttonSaveAddress.getResources().getString(R.string.order_save_address);
                }
                boolean safeUnbox3 = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnbox2));
                // Example: loading true gives 0 (View.VISIBLE) and clickable false. Loading false
                // gives 8 (View.GONE) and clickable true, so the button takes taps only while the
                // progress view is hidden.
                progressVisibility = safeUnbox2 ? 0 : 8;
                clickable = safeUnbox3;
            } else {
                clickable = false;
                progressVisibility = 0;
            }
        } else {
            clickable = false;
            progressVisibility = 0;
            buttonColor = 0;
        }
        // Checked against 14 again because bit 1 alone enters the outer block, whose defaults must
        // not overwrite the text and clickability.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.buttonSaveAddress, buttonText);
            this.buttonSaveAddress.setOnClickListener(this.mCallback8);
            // setOnClickListener makes a View clickable, so setClickable has to come after it for
            // the loading state to block taps.
            this.buttonSaveAddress.setClickable(clickable);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 13) != 0) {
            // Runs only for bits 1, 4 or 8, so a loading change alone leaves the colour as it was.
            this.buttonSaveAddress.setButtonColor(buttonColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any dirty-bit write until the next executeBindings clears the bits.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 rather than OR-ing it in; bit 8 is in both masks, so every view is
            // updated on the next pass anyway.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the enabled LiveData and slot 1 the loading one, matching the indexes passed
        // to updateLiveDataRegistration. Any other slot returns false.
        if (localFieldId == 0) {
            return onChangeViewmodelButtonState((LiveData) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewmodelShowButtonLoader((LiveData) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only 774 is handled; any other id returns false, meaning the variable was not set.
        if (774 != variableId) {
            return false;
        }
        setViewmodel((AddressSearchContract) obj);
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The field is read once, so the null check and the call use the same reference. sourceId
        // and view are not consulted.
        AddressSearchContract addressSearchContract = this.mViewmodel;
        boolean hasViewmodel = addressSearchContract != null;
        if (hasViewmodel) {
            addressSearchContract.dismissScreen();
        }
    }

    private LayoutSaveAddressBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Slot numbers here must agree with sViewsWithIds; 2 is the number of LiveData slots
        // observed.
        super(dataBindingComponent, view, 2, (RelativeLayout) bindings[9], (ZButton) bindings[3], (View) bindings[4], (FrameLayout) bindings[0], (LinearLayout) bindings[5], (ZIconFontTextView) bindings[6], (ZTextView) bindings[7], (ZProgressView) bindings[2], (RecyclerView) bindings[8], (LinearLayout) bindings[1], (NitroZSeparator) bindings[10]);
        // All bits are on until invalidateAll below resets them to 8.
        this.mDirtyFlags = -1;
        // Clears the tags of the views in slots 0 to 3, which sViewsWithIds does not list.
        this.buttonSaveAddress.setTag(null);
        this.mainLayout.setTag(null);
        this.progress.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(view);
        // Must exist before the first executeBindings, because that pass attaches it to the
        // button.
        this.mCallback8 = new ClickCallback(this, 1);
        // Schedules the first full pass, which sets colour, text, clickability and progress from
        // the current view model, possibly a null one.
        invalidateAll();
    }
}
