/*
 * Binds an address-confirmation screen's views to an AddressLocationContract viewmodel. LiveData
 * values read from the contract are observed in numbered slots, and a change in slot n sets bit n
 * of mDirtyFlags under a lock; slot 8 is handled as the included layout's. executeBindings
 * snapshots and clears those flags, reads only the LiveData whose bits (or the new-viewmodel or
 * full-invalidation bits) are set, and pushes colors, visibilities, padding, text and click state
 * onto the views. The save and secondary buttons route clicks through ClickCallback ids back to
 * the viewmodel. The included no-location layout gets the same viewmodel and lifecycle owner and
 * is rebound at the end of each pass.
 */
package com.library.zomato.ordering.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.address.viewmodel.AddressLocationContract;
import app.binding.callback.ClickCallback;
import app.ui.util.BaseCartItemViewHolder;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.emptyStates.NoContentView;
import com.zomato.ui.android.progressView.ZProgressView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.molecules.ShimmerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

public class LayoutConfirmLocationBindingImpl extends LayoutConfirmLocationBinding implements ClickCallback.ClickCallbackReceiver {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped from id to their index in the view
     * array so mapBindings can still place them (header 7, guidelines 9 and 10, recycler 11).
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with callback id 1, set on buttonSaveAddress; _internalCallbackOnClick maps
     * that id to dismissScreen.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Click listener with callback id 2, set on buttonSecondary; _internalCallbackOnClick maps
     * that id to onAddressConfirmed.
     */
    private final View.OnClickListener mCallback3;
    /**
     * Pending-work bit set; bits 0-10 follow the slot numbers in onFieldChange, and every method
     * that changes it after construction does so inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Twelve entries, matching the 12-element view array that mapBindings fills.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includes;
        // layout_no_zomato_location is included inside the view at index 0, and its binding is
        // stored at index 8 of the view array.
        includes.setIncludes(0, new String[]{"layout_no_zomato_location"}, new int[]{8}, new int[]{R.layout.layout_no_zomato_location});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 7);
        sparseIntArray.put(R.id.start_guideline, 9);
        sparseIntArray.put(R.id.end_guideline, 10);
        sparseIntArray.put(R.id.recycler_view, 11);
    }

    public LayoutConfirmLocationBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Maps the inflated view tree into a 12-slot array of root, bound views, the include and
        // id-only views, then hands it to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Handler for slot 8, the included binding. Only field id 0 counts as a change; any other id
     * returns false, so no rebind is requested. Bit 8 (256) is tested by no branch of
     * executeBindings, but a pass still clears it.
     */
    private boolean onChangeNoZomatoLocationView(LayoutNoZomatoLocationBinding layoutNoZomatoLocationBinding, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
            z = true;
        }
        return z;
    }

    /**
     * Slot 5 sets bit 5 (32), which makes executeBindings re-read getLoadingLD for the save-button
     * color.
     */
    private boolean onChangeViewmodelButtonState(LiveData<Boolean> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
            z = true;
        }
        return z;
    }

    /**
     * Slot 2 sets bit 2 (4), part of mask 7684, so the save-button text is rebuilt from the
     * fallback string.
     */
    private boolean onChangeViewmodelButtonText(LiveData<String> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
            z = true;
        }
        return z;
    }

    /**
     * Slot 4 sets bit 4 (16), which re-reads getProgressValueLD for the noContentView type.
     */
    private boolean onChangeViewmodelNcvDataType(LiveData<Integer> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
            z = true;
        }
        return z;
    }

    /**
     * Slot 9 sets bit 9 (512), part of mask 7684, so the save-button text is recomputed from the
     * secondary ButtonData.
     */
    private boolean onChangeViewmodelPrimaryButtonData(LiveData<ButtonData> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
            z = true;
        }
        return z;
    }

    /**
     * Slot 3 sets bit 3 (8), which re-reads getPrimaryButtonLD for secondary-button visibility and
     * save-button padding.
     */
    private boolean onChangeViewmodelSecondaryButtonData(LiveData<ButtonData> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
            z = true;
        }
        return z;
    }

    /**
     * Slot 0 sets bit 0 (1), which re-reads getLoadingEnabledLD for the secondary-button color.
     */
    private boolean onChangeViewmodelSecondaryButtonState(LiveData<Boolean> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            z = true;
        }
        return z;
    }

    /**
     * Slot 10 sets bit 10 (1024). It is in both mask 7684 and mask 7168, so it refreshes the text,
     * progress visibility and clickability.
     */
    private boolean onChangeViewmodelShowButtonLoader(LiveData<Boolean> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
            z = true;
        }
        return z;
    }

    /**
     * Slot 6 sets bit 6 (64), which re-reads getProgressLD for noContentView visibility.
     */
    private boolean onChangeViewmodelShowNCV(LiveData<Boolean> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
            z = true;
        }
        return z;
    }

    /**
     * Slot 1 sets bit 1 (2), which re-reads getSubmitEnabledLD to swap the bottom sheet and the
     * no-location include.
     */
    private boolean onChangeViewmodelShowNoLocationPopup(LiveData<Boolean> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            z = true;
        }
        return z;
    }

    /**
     * Slot 7 sets bit 7 (128), which re-reads getShowShimmer for shimmerView visibility.
     */
    private boolean onChangeViewmodelShowShimmer(LiveData<Boolean> liveData, int i) {
        boolean z;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
            z = true;
        }
        return z;
    }

    @Override // app.binding.callback.ClickCallback.ClickCallbackReceiver
    public final void _internalCallbackOnClick(int i, View view) {
        AddressLocationContract addressLocationContract;
        if (i != 1) {
            if (i == 2 && (addressLocationContract = this.mViewmodel) != null) {
                addressLocationContract.onAddressConfirmed();
            }
        } else if ((addressLocationContract = this.mViewmodel) != null) {
            addressLocationContract.dismissScreen();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the pass sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bits 0-10 mark changed live data, bit 11 a new viewmodel and bit 12 a full invalidation.
        AddressLocationContract addressLocationContract = this.mViewmodel;
        int secondaryButtonColor;
        int noLocationVisibility;
        int secondaryButtonVisibility;
        float saveButtonSpacing;
        int noContentViewType;
        int saveButtonColor;
        int noContentVisibility;
        boolean showButtonLoader;
        boolean buttonsClickable;
        int progressVisibility;
        int bottomsheetVisibility;
        int shimmerVisibility;
        // 7935 covers bits 0-7 and 9-12, which is everything except bit 8. When none of these is
        // set, all computed values keep their defaults and each setter below is skipped by its own
        // mask.
        if ((7935 & dirtyFlags) != 0) {
            // 6145 is bit 12 plus bit 11 plus bit 0: recompute on full invalidation, on a new
            // viewmodel, or on a change in slot 0's LiveData.
            if ((dirtyFlags & 6145) != 0) {
                LiveData<Boolean> liveData;
                if (addressLocationContract != null) {
                    liveData = addressLocationContract.getLoadingEnabledLD();
                } else {
                    liveData = null;
                }
                // Re-points slot 0's observer at the current LiveData and drops the old one; with
                // no viewmodel it passes null and observes nothing.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null or unset value into false, so the secondary button falls
                // back to grey.
                boolean secondaryButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                dirtyFlags |= secondaryButtonEnabled ? 268435456L : 134217728L;
                ZButton button;
                int colorRes;
                if (secondaryButtonEnabled) {
                    button = this.buttonSecondary;
                    colorRes = R.color.sushi_red_500;
                } else {
                    button = this.buttonSecondary;
                    colorRes = R.color.sushi_grey_200;
                }
                secondaryButtonColor = ViewDataBinding.getColorFromResource(button, colorRes);
            } else {
                secondaryButtonColor = 0;
            }
            // Bits 12, 11 and 1: getSubmitEnabledLD true hides bottomsheetLayout (8 is View.GONE)
            // and shows the no-location include (0 is View.VISIBLE); false or null does the
            // opposite.
            if ((dirtyFlags & 6146) != 0) {
                LiveData<Boolean> liveData;
                if (addressLocationContract != null) {
                    liveData = addressLocationContract.getSubmitEnabledLD();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                boolean showPopup = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                long extraFlags;
                if (showPopup) {
                    dirtyFlags |= 16384;
                    extraFlags = 1073741824L;
                } else {
                    dirtyFlags |= 8192;
                    extraFlags = 536870912L;
                }
                dirtyFlags |= extraFlags;
                if (showPopup) {
                    bottomsheetVisibility = 8;
                } else {
                    bottomsheetVisibility = 0;
                }
                if (showPopup) {
                    noLocationVisibility = 0;
                } else {
                    noLocationVisibility = 8;
                }
            } else {
                noLocationVisibility = 0;
                bottomsheetVisibility = 0;
            }
            // Bits 12, 11 and 3: a non-null ButtonData from getPrimaryButtonLD shows
            // buttonSecondary and gives buttonSaveAddress the 8 padding dimension. Null hides
            // buttonSecondary and uses the 16 dimension.
            if ((dirtyFlags & 6152) != 0) {
                LiveData<ButtonData> liveData;
                if (addressLocationContract != null) {
                    liveData = addressLocationContract.getPrimaryButtonLD();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                boolean hasButtonData = (liveData != null ? liveData.getValue() : null) != null;
                long extraFlags;
                if (hasButtonData) {
                    dirtyFlags |= 65536;
                    extraFlags = 67108864L;
                } else {
                    dirtyFlags |= 32768;
                    extraFlags = 33554432L;
                }
                dirtyFlags |= extraFlags;
                if (hasButtonData) {
                    secondaryButtonVisibility = 0;
                } else {
                    secondaryButtonVisibility = 8;
                }
                Resources resources;
                int dimenRes;
                if (hasButtonData) {
                    resources = this.buttonSaveAddress.getResources();
                    dimenRes = R.dimen.nitro_vertical_padding_8;
                } else {
                    resources = this.buttonSaveAddress.getResources();
                    dimenRes = R.dimen.nitro_vertical_padding_16;
                }
                // getDimension returns pixels already scaled for the display density.
                saveButtonSpacing = resources.getDimension(dimenRes);
            } else {
                saveButtonSpacing = 0.0f;
                secondaryButtonVisibility = 0;
            }
            // Bits 12, 11 and 4: the integer becomes the noContentView type, and it is 0 when the
            // value is null.
            if ((dirtyFlags & 6160) != 0) {
                LiveData<Integer> liveData;
                if (addressLocationContract != null) {
                    liveData = addressLocationContract.getProgressValueLD();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                noContentViewType = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                noContentViewType = 0;
            }
            // Bits 12, 11 and 5: getLoadingLD true paints buttonSaveAddress red; false or null
            // paints it grey.
            if ((dirtyFlags & 6176) != 0) {
                LiveData<Boolean> liveData;
                if (addressLocationContract != null) {
                    liveData = addressLocationContract.getLoadingLD();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                boolean saveButtonEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                dirtyFlags |= saveButtonEnabled ? 16777216L : 8388608L;
                ZButton button;
                int colorRes;
                if (saveButtonEnabled) {
                    button = this.buttonSaveAddress;
                    colorRes = R.color.sushi_red_500;
                } else {
                    button = this.buttonSaveAddress;
                    colorRes = R.color.sushi_grey_200;
                }
                saveButtonColor = ViewDataBinding.getColorFromResource(button, colorRes);
            } else {
                saveButtonColor = 0;
            }
            // Bits 12, 11 and 6: noContentView is gone unless getProgressLD holds true.
            if ((dirtyFlags & 6208) != 0) {
                LiveData<Boolean> liveData;
                if (addressLocationContract != null) {
                    liveData = addressLocationContract.getProgressLD();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                boolean showNoContent = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                dirtyFlags |= showNoContent ? 1048576L : 524288L;
                if (!showNoContent) {
                    noContentVisibility = 8;
                } else {
                    noContentVisibility = 0;
                }
            } else {
                noContentVisibility = 0;
            }
            // Bits 12, 11 and 7: shimmerView is gone unless getShowShimmer holds true.
            if ((dirtyFlags & 6272) != 0) {
                LiveData<Boolean> liveData;
                if (addressLocationContract != null) {
                    liveData = addressLocationContract.getShowShimmer();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                boolean showShimmer = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                dirtyFlags |= showShimmer ? 17179869184L : 8589934592L;
                if (!showShimmer) {
                    shimmerVisibility = 8;
                } else {
                    shimmerVisibility = 0;
                }
            } else {
                shimmerVisibility = 0;
            }
            // 7684 is 7168 (bits 12, 11 and 10) plus bits 9 and 2, because the save-button text
            // also depends on slot 9's ButtonData and slot 2's string, not only on getDialogLD.
            if ((dirtyFlags & 7684) != 0) {
                LiveData<Boolean> liveData;
                if (addressLocationContract != null) {
                    liveData = addressLocationContract.getDialogLD();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                showButtonLoader = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                // Progress and clickability depend on getDialogLD alone, so they are recomputed
                // only for bits 12, 11 or 10. A change in slot 9 or slot 2 alone leaves them
                // untouched, because their setters use the same mask.
                if ((dirtyFlags & 7168) != 0) {
                    dirtyFlags |= showButtonLoader ? 262144L : 131072L;
                }
                if ((dirtyFlags & 7684) != 0) {
                    // When the loader is off, bit 21 (2097152) is set. That bit alone triggers
                    // reading slot 9 below, so while the loader shows, that LiveData is neither
                    // read nor re-registered.
                    if (showButtonLoader) {
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 2097152;
                    }
                }
                if ((dirtyFlags & 7168) != 0) {
                    progressVisibility = showButtonLoader ? 0 : 8;
                    // Example: getDialogLD true gives progressVisibility 0 (visible) and
                    // buttonsClickable false; false or null gives 8 and true.
                    buttonsClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!showButtonLoader));
                } else {
                    buttonsClickable = false;
                    progressVisibility = 0;
                }
            } else {
                showButtonLoader = false;
                buttonsClickable = false;
                progressVisibility = 0;
            }
        } else {
            saveButtonSpacing = 0.0f;
            secondaryButtonColor = 0;
            noLocationVisibility = 0;
            secondaryButtonVisibility = 0;
            noContentViewType = 0;
            shimmerVisibility = 0;
            showButtonLoader = false;
            saveButtonColor = 0;
            noContentVisibility = 0;
            buttonsClickable = false;
            progressVisibility = 0;
            bottomsheetVisibility = 0;
        }
        ButtonData buttonData;
        boolean hasButtonData;
        // Example: with the loader off and a secondary ButtonData present, bit 32 is set and its
        // text is used. A null ButtonData sets bit 31, which pulls the fallback string from
        // getSubtitleLD in slot 2.
        if ((dirtyFlags & 2097152) != 0) {
            LiveData<ButtonData> liveData;
            if (addressLocationContract != null) {
                liveData = addressLocationContract.getSecondaryButtonLD();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(9, liveData);
            if (liveData != null) {
                buttonData = liveData.getValue();
            } else {
                buttonData = null;
            }
            hasButtonData = buttonData != null;
            if (hasButtonData) {
                dirtyFlags |= 4294967296L;
            } else {
                dirtyFlags |= 2147483648L;
            }
        } else {
            buttonData = null;
            hasButtonData = false;
        }
        String buttonText;
        // Slot 2's LiveData is re-registered and read only on this fallback path, when the
        // secondary ButtonData is null.
        if ((dirtyFlags & 2147483648L) != 0) {
            LiveData<String> liveData;
            if (addressLocationContract != null) {
                liveData = addressLocationContract.getSubtitleLD();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(2, liveData);
            if (liveData != null) {
                buttonText = liveData.getValue();
            } else {
                buttonText = null;
            }
        } else {
            buttonText = null;
        }
        String buttonDataText = (dirtyFlags & 4294967296L) != 0 && buttonData != null ? buttonData.getText() : null;
        // Without bit 21 the text is cleared; with it, the ButtonData text wins over the subtitle
        // string.
        if ((dirtyFlags & 2097152) != 0) {
            if (hasButtonData) {
                buttonText = buttonDataText;
            }
        } else {
            buttonText = null;
        }
        String saveButtonText;
        // Text reaches the button only when the loader is off. A pass with the loader on writes
        // null, which blanks the label while progress shows.
        if ((dirtyFlags & 7684) != 0 && !showButtonLoader) {
            saveButtonText = buttonText;
        } else {
            saveButtonText = null;
        }
        // Each setter block uses the same mask as the branch that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 6146) != 0) {
            this.bottomsheetLayout.setVisibility(bottomsheetVisibility);
            this.noZomatoLocationView.getRoot().setVisibility(noLocationVisibility);
        }
        if ((dirtyFlags & 6152) != 0) {
            BaseCartItemViewHolder.setVerticalPadding(this.buttonSaveAddress, saveButtonSpacing);
            this.buttonSecondary.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 7684) != 0) {
            TextViewBindingAdapter.setText(this.buttonSaveAddress, saveButtonText);
        }
        if ((dirtyFlags & 6176) != 0) {
            this.buttonSaveAddress.setButtonColor(saveButtonColor);
        }
        // Listeners are reattached on every pass that matches bits 12, 11 or 10, together with the
        // clickable state derived from getDialogLD.
        if ((dirtyFlags & 7168) != 0) {
            View button = this.buttonSaveAddress;
            button.setOnClickListener(this.mCallback2);
            button.setClickable(buttonsClickable);
            View button2 = this.buttonSecondary;
            button2.setOnClickListener(this.mCallback3);
            button2.setClickable(buttonsClickable);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 6145) != 0) {
            this.buttonSecondary.setButtonColor(secondaryButtonColor);
        }
        if ((dirtyFlags & 6208) != 0) {
            this.noContentView.setVisibility(noContentVisibility);
        }
        if ((dirtyFlags & 6160) != 0) {
            this.noContentView.setNoContentViewType(noContentViewType);
        }
        // The included layout gets the viewmodel on full invalidation or when a new one is set.
        if ((dirtyFlags & 6144) != 0) {
            this.noZomatoLocationView.setViewmodel(addressLocationContract);
        }
        if ((6272 & dirtyFlags) != 0) {
            this.shimmerView.setVisibility(shimmerVisibility);
        }
        // Runs the included binding's pending bindings right after this binding's own, so both
        // reflect the same state when the pass ends.
        ViewDataBinding.executeBindingsOn(this.noZomatoLocationView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reports pending if this binding has any dirty bit; otherwise the answer comes from the
        // included binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.noZomatoLocationView.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 12 instead of ORing it in. Every recompute mask contains bit 12, so one
            // full pass covers any individual bits. The included binding is invalidated too, and
            // requestRebind schedules the pass.
            this.mDirtyFlags = 4096;
        }
        this.noZomatoLocationView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The slot number, not the handler name, decides which LiveData a handler stands for. For
        // example, slot 0 holds getLoadingEnabledLD, slot 3 getPrimaryButtonLD and slot 9
        // getSecondaryButtonLD, and slot i always sets dirty bit i.
        switch (i) {
            case 0:
                return onChangeViewmodelSecondaryButtonState((LiveData) obj, i2);
            case 1:
                return onChangeViewmodelShowNoLocationPopup((LiveData) obj, i2);
            case 2:
                return onChangeViewmodelButtonText((LiveData) obj, i2);
            case 3:
                return onChangeViewmodelSecondaryButtonData((LiveData) obj, i2);
            case 4:
                return onChangeViewmodelNcvDataType((LiveData) obj, i2);
            case 5:
                return onChangeViewmodelButtonState((LiveData) obj, i2);
            case 6:
                return onChangeViewmodelShowNCV((LiveData) obj, i2);
            case 7:
                return onChangeViewmodelShowShimmer((LiveData) obj, i2);
            case 8:
                return onChangeNoZomatoLocationView((LayoutNoZomatoLocationBinding) obj, i2);
            case 9:
                return onChangeViewmodelPrimaryButtonData((LiveData) obj, i2);
            case 10:
                return onChangeViewmodelShowButtonLoader((LiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes its LiveData with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.noZomatoLocationView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // 774 is the only variable id accepted, the same id setViewmodel announces through
        // notifyPropertyChanged; any other id returns false.
        if (774 != i) {
            return false;
        }
        setViewmodel((AddressLocationContract) obj);
        return true;
    }

    @Override // com.library.zomato.ordering.databinding.LayoutConfirmLocationBinding
    public void setViewmodel(AddressLocationContract addressLocationContract) {
        // Bit 11 appears in every recompute mask, so a new viewmodel makes each branch re-fetch
        // and re-register its LiveData; requestRebind then schedules the pass.
        this.mViewmodel = addressLocationContract;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(774);
        super.requestRebind();
    }

    private LayoutConfirmLocationBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 11 is the number of observer slots (0-10). In objArr, index 8 holds the included
        // binding, and 7, 9, 10 and 11 hold the id-only views listed in sViewsWithIds.
        super(dataBindingComponent, view, 11, (ConstraintLayout) objArr[1], (FrameLayout) objArr[0], (ZButton) objArr[5], (ZButton) objArr[6], (Guideline) objArr[10], (View) objArr[7], (NoContentView) objArr[2], (LayoutNoZomatoLocationBinding) objArr[8], (ZProgressView) objArr[4], (RecyclerView) objArr[11], (ShimmerView) objArr[3], (Guideline) objArr[9]);
        // All bits are set here until invalidateAll below replaces them with the full-invalidation
        // bit.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding tags the inflater left on the bound views.
        this.bottomsheetLayout.setTag(null);
        this.bottomsheetRoot.setTag(null);
        this.buttonSaveAddress.setTag(null);
        this.buttonSecondary.setTag(null);
        this.noContentView.setTag(null);
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.noZomatoLocationView);
        this.progress.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(view);
        // Callback ids 1 and 2 are the values _internalCallbackOnClick switches on.
        this.mCallback2 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 2);
        // Schedules the first full binding pass.
        invalidateAll();
    }
}
