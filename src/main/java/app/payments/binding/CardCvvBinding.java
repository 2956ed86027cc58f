/*
 * Binds the card CVV screen's views to a CardCvvViewModel and redraws only the views whose
 * observed values changed. Ten LiveData slots, the view model variable and a full invalidation
 * each own one bit of dirtyFlags. LiveData callbacks and setViewModel set bits under the object's
 * lock, and executeBindings takes and clears the mask, re-reads the marked values and updates the
 * views that depend on them. User input flows back two ways: two inverse listeners write check box
 * states into LiveData, and three click callbacks, routed by id through _internalCallbackOnClick,
 * call into the view model.
 */
package app.payments.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ab.a.j.cards.payment.CardCvvViewModel;
import app.ui.util.generated.callback.OnClickCallback;
import app.auth.social.ListUtils;
import kotlin.jvm.internal.Intrinsics;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.atoms.PaymentsOtpEditText;
import payments.zomato.baseui.atoms.textviews.PaymentsTextView;
import payments.zomato.baseui.molecules.inputfields.PaymentsCheckBox;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.response.cvvscreen.CardDetailsObjectResponse;
import payments.zomato.paymentkit.tokenisation.PopUp;
import payments.zomato.ui.android.iconFonts.IconFontTextView;

public class CardCvvBinding extends CardCvvBaseBinding implements OnClickCallback.ClickCallbackHandler {

    /**
     * Assigns view ids to fixed slots 12 to 21 of the 22-entry array that mapBindings fills. The
     * private constructor casts each slot by that index, so a slot number here and its cast there
     * must change together.
     */
    public static final SparseIntArray cvvViewIdMap = new SparseIntArray();

    static {
        cvvViewIdMap.put(R.id.banner, 12);
        cvvViewIdMap.put(R.id.banner_icon, 13);
        cvvViewIdMap.put(R.id.banner_tv, 14);
        cvvViewIdMap.put(R.id.page_desc, 15);
        cvvViewIdMap.put(R.id.enter_cvv, 16);
        cvvViewIdMap.put(R.id.what_is_cvv, 17);
        cvvViewIdMap.put(R.id.payments_barrier2, 18);
        cvvViewIdMap.put(R.id.payments_barrier3, 19);
        cvvViewIdMap.put(R.id.know_more_tv, 20);
        cvvViewIdMap.put(R.id.consent_message, 21);
    }

    // Pushes the consent check box state back into the view model.
    public InverseBindingListener consentCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the consent box toggles. If no view model is bound, or its
            // cardConsentChecked is null, the new state is dropped without error.
            boolean isChecked = CardCvvBinding.this.cardConsentCheckBox.isChecked();
            CardCvvViewModel viewModel = CardCvvBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> data = viewModel.cardConsentChecked;
                if (data != null) {
                    data.setValue(isChecked);
                }
            }
        }
    };

    // Pushes the save card check box state back into the view model.
    public InverseBindingListener saveCardCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the consent listener, writing to vscChecked. executeBindings calls
            // setChecked only when the box differs from the LiveData value, which stops this write
            // from echoing back in a loop.
            boolean isChecked = CardCvvBinding.this.vscCheckBox.isChecked();
            CardCvvViewModel viewModel = CardCvvBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> data = viewModel.vscChecked;
                if (data != null) {
                    data.setValue(isChecked);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x200 mark LiveData slots 0 to 9 in the order executeBindings registers them,
     * 0x400 marks a new view model and 0x800 a full invalidation. After construction the field is
     * only changed inside synchronized (this).
     */
    public long dirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ConstraintLayout cvvContainer;

    @Nullable
    public final View dividerView;

    @Nullable
    public final View.OnClickListener containerClickListener;

    @Nullable
    public final View.OnClickListener closeClickListener;

    @Nullable
    public final View.OnClickListener knowMoreClickListener;

    public CardCvvBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array. Indexes 12 to 21 come through cvvViewIdMap, and
        // the lower ones from markers on views in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, cvvViewIdMap));
    }

    private CardCvvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 tells the base class how many LiveData slots this binding observes, matching cases 0
        // to 9 of onFieldChange.
        super(
                bindingComponent,
                root,
                10,
                (LinearLayout) bindings[12],
                (IconFontTextView) bindings[13],
                (PaymentsTextView) bindings[14],
                (PaymentsTextView) bindings[21],
                (PaymentsOtpEditText) bindings[16],
                (PaymentsTextView) bindings[20],
                (PaymentsTextView) bindings[15],
                (Barrier) bindings[18],
                (Barrier) bindings[19],
                (PaymentsTextView) bindings[10],
                (IconFontTextView) bindings[11],
                (PaymentsCheckBox) bindings[9],
                (PaymentsButtonWithLoader) bindings[8],
                (PaymentsCheckBox) bindings[2],
                (PaymentsTextView) bindings[3],
                (ImageView) bindings[5],
                (PaymentsTextView) bindings[4],
                (PaymentsTextView) bindings[7],
                (PaymentsTextView) bindings[17]);
        // All bits stay set only until invalidateAll at the end of the constructor replaces them
        // with 0x800.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag drops the layout marker that was used to locate the view.
        this.rootLayout.setTag(null);
        this.cvvContainer = (ConstraintLayout) bindings[1];
        this.cvvContainer.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.submitView.setTag(null);
        this.bottomButton.setTag(null);
        this.cardConsentCheckBox.setTag(null);
        this.submitButton.setTag(null);
        this.vscCheckBox.setTag(null);
        this.vscTitleView.setTag(null);
        this.vscImageView.setTag(null);
        this.vscLine1View.setTag(null);
        this.bottomTextView.setTag(null);
        this.setRootTag(root);
        // Each callback carries an id that comes back to _internalCallbackOnClick. Id 1 toggles
        // vscChecked, id 2 runs the consent-or-submit check inline, and id 3 calls
        // showConsentPopupOrSubmit.
        this.containerClickListener = new OnClickCallback(this, 1);
        this.closeClickListener = new OnClickCallback(this, 3);
        this.knowMoreClickListener = new OnClickCallback(this, 2);
        // Schedules the first pass. With bit 0x800 set, every value is read and every listener is
        // attached.
        this.invalidateAll();
    }

    /**
     * Handles slot 0, which executeBindings registers to vscImageUrl. Field id 0 sets bit 0x1 so
     * the next pass reloads the image; any other id returns false and marks nothing. The nine
     * methods below follow the same rule.
     */
    public final boolean onChangeHeadingText(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, vscLine1, bit 0x2.
     */
    public final boolean onChangeBannerText(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, which is vscChecked despite the name, bit 0x4.
     */
    public final boolean onChangeConsentChecked(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, which is cardConsentChecked, bit 0x8.
     */
    public final boolean onChangeSaveChecked(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, showVscConsent, bit 0x10.
     */
    public final boolean onChangeVisibleFlag(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, cvvValid, bit 0x20.
     */
    public final boolean onChangeLoadingFlag(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, bottomText, bit 0x40.
     */
    public final boolean onChangeCvvModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, loading, bit 0x80.
     */
    public final boolean onChangeLoaderState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, vscTitle, bit 0x100.
     */
    public final boolean onChangeCaptionText(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, submitEnabled, bit 0x200.
     */
    public final boolean onChangeDividerVisible(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        if (n != 1) {
            if (n != 2) {
                // Id 3 comes from submitView's listener and leaves the whole decision to the view
                // model.
                if (n == 3) {
                    CardCvvViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.showConsentPopupOrSubmit();
                    }
                }
            } else {
                // Id 2 comes from submitButton. A non-null bottomButton value forces consent to
                // true first, after which the popup branch cannot match. Example: bottomButton is
                // null, consent is false, and the details exist with showPopUp true and a consent
                // popup object. The popup is then posted to consentPopUp and submitCvv is skipped.
                // If any of those checks fails, submitCvv runs instead.
                CardCvvViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Boolean value = Boolean.TRUE;
                    if (viewModel.bottomButton.getValue() != null) {
                        viewModel.cardConsentChecked.setValue(value);
                    }
                    if (Intrinsics.areEqual(viewModel.cardConsentChecked.getValue(), Boolean.FALSE) && viewModel.cardModel.getZCard().getCardCvvDetails() != null) {
                        CardDetailsObjectResponse cardCvvDetails = viewModel.cardModel.getZCard().getCardCvvDetails();
                        PopUp popUp = null;
                        if (Intrinsics.areEqual(cardCvvDetails != null ? cardCvvDetails.getShowPopUp() : null, value)) {
                            CardDetailsObjectResponse cardCvvDetails2 = viewModel.cardModel.getZCard().getCardCvvDetails();
                            if ((cardCvvDetails2 != null ? cardCvvDetails2.getConsentPopUpObject() : null) != null) {
                                MutableLiveData<PopUp> mutableLiveData = viewModel.consentPopUp;
                                if (viewModel.cardModel.getZCard().getCardCvvDetails() != null) {
                                    CardDetailsObjectResponse cardCvvDetails3 = viewModel.cardModel.getZCard().getCardCvvDetails();
                                    if ((cardCvvDetails3 != null ? cardCvvDetails3.getConsentPopUpObject() : null) != null) {
                                        CardDetailsObjectResponse cardCvvDetails4 = viewModel.cardModel.getZCard().getCardCvvDetails();
                                        if (cardCvvDetails4 != null) {
                                            popUp = cardCvvDetails4.getConsentPopUpObject();
                                        }
                                    }
                                }
                                mutableLiveData.setValue(popUp);
                                // Returning here means this click posts the popup instead of
                                // submitting.
                                return;
                            }
                        }
                    }
                    viewModel.submitCvv();
                }
            }
        } else {
            CardCvvViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // Id 1 comes from a tap on cvvContainer and flips vscChecked. A null value is left
                // alone, so a tap does nothing until the model has set a value.
                Boolean value2 = viewModel.vscChecked.getValue();
                if (value2 != null) {
                    viewModel.vscChecked.setValue(!value2);
                }
            }
        }
    }

    /**
     * Runs on rebind. It snapshots and clears the mask under the lock, so bits set during the pass
     * wait for the next one. For each marked slot it re-registers the observer on the current
     * model's LiveData and reads its value, then it pushes values only to the views whose bits are
     * set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardCvvViewModel viewModel = this.viewModel;
        String vscImageUrl;
        String vscLine1;
        boolean consentChecked;
        int containerVisibility;
        boolean enabled;
        boolean loading;
        String vscTitle;
        boolean vscChecked;
        int bottomVisibility;
        String bottomText;
        // 0xFFF covers all twelve bits. Each slot test joins its own bit with 0xC00, so a new
        // model or a full invalidation refreshes every slot. With a null view model, each
        // registration gets null, values fall to null or false, and both visibilities become GONE.
        if ((0xFFFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xC01L) != 0x0L) {
                LiveData<String> imageUrlData = viewModel != null ? viewModel.vscImageUrl : null;
                // Moves slot 0's observer onto this LiveData and drops any observer left from a
                // previous model. Later changes arrive through onFieldChange case 0.
                this.updateLiveDataRegistration(0, imageUrlData);
                vscImageUrl = imageUrlData != null ? imageUrlData.getValue() : null;
            } else {
                vscImageUrl = null;
            }
            if ((dirtyFlags & 0xC02L) != 0x0L) {
                LiveData<String> line1Data = viewModel != null ? viewModel.vscLine1 : null;
                this.updateLiveDataRegistration(1, line1Data);
                vscLine1 = line1Data != null ? line1Data.getValue() : null;
            } else {
                vscLine1 = null;
            }
            if ((dirtyFlags & 0xC04L) != 0x0L) {
                MutableLiveData<Boolean> vscCheckedData = viewModel != null ? viewModel.vscChecked : null;
                this.updateLiveDataRegistration(2, vscCheckedData);
                // safeUnbox turns a null Boolean into false, so an unset LiveData unchecks the box
                // instead of throwing.
                vscChecked = ViewDataBinding.safeUnbox(vscCheckedData != null ? vscCheckedData.getValue() : null);
            } else {
                vscChecked = false;
            }
            if ((dirtyFlags & 0xC08L) != 0x0L) {
                MutableLiveData<Boolean> consentCheckedData = viewModel != null ? viewModel.cardConsentChecked : null;
                this.updateLiveDataRegistration(3, consentCheckedData);
                consentChecked = ViewDataBinding.safeUnbox(consentCheckedData != null ? consentCheckedData.getValue() : null);
            } else {
                consentChecked = false;
            }
            long containerFlags = dirtyFlags & 0xC10L;
            if (containerFlags != 0x0L) {
                LiveData<Boolean> showVscConsentData = viewModel != null ? viewModel.showVscConsent : null;
                this.updateLiveDataRegistration(4, showVscConsentData);
                boolean showVscConsent = ViewDataBinding.safeUnbox(showVscConsentData != null ? showVscConsentData.getValue() : null);
                if (containerFlags != 0x0L) {
                    dirtyFlags |= showVscConsent ? 32768L : 16384L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. A true showVscConsent shows cvvContainer;
                // false or null hides it.
                containerVisibility = showVscConsent ? 0 : 8;
            } else {
                containerVisibility = 0;
            }
            if ((dirtyFlags & 0xC20L) != 0x0L) {
                LiveData<Boolean> cvvValidData = viewModel != null ? viewModel.cvvValid : null;
                this.updateLiveDataRegistration(5, cvvValidData);
                // cvvValid sets the enabled state of submitView, bottomButton and submitButton
                // together.
                enabled = ViewDataBinding.safeUnbox(cvvValidData != null ? cvvValidData.getValue() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0xC40L) != 0x0L) {
                LiveData<String> bottomTextData = viewModel != null ? viewModel.bottomText : null;
                this.updateLiveDataRegistration(6, bottomTextData);
                bottomText = bottomTextData != null ? bottomTextData.getValue() : null;
            } else {
                bottomText = null;
            }
            if ((dirtyFlags & 0xC80L) != 0x0L) {
                LiveData<Boolean> loadingData = viewModel != null ? viewModel.loading : null;
                this.updateLiveDataRegistration(7, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0xD00L) != 0x0L) {
                LiveData<String> vscTitleData = viewModel != null ? viewModel.vscTitle : null;
                this.updateLiveDataRegistration(8, vscTitleData);
                vscTitle = vscTitleData != null ? vscTitleData.getValue() : null;
            } else {
                vscTitle = null;
            }
            long bottomFlags = dirtyFlags & 0xE00L;
            if (bottomFlags != 0x0L) {
                LiveData<Boolean> submitEnabledData = viewModel != null ? viewModel.submitEnabled : null;
                this.updateLiveDataRegistration(9, submitEnabledData);
                boolean submitEnabled = ViewDataBinding.safeUnbox(submitEnabledData != null ? submitEnabledData.getValue() : null);
                if (bottomFlags != 0x0L) {
                    dirtyFlags |= submitEnabled ? 8192L : 4096L;
                }
                // submitEnabled only sets the visibility of dividerView and bottomTextView: true
                // gives 0 (visible), false or null gives 8 (gone).
                bottomVisibility = submitEnabled ? 0 : 8;
            } else {
                bottomVisibility = 0;
            }
        } else {
            // No data bit is set. Every view update below is gated by bits within 0xFFF, so these
            // defaults are never pushed.
            vscChecked = false;
            vscImageUrl = null;
            vscLine1 = null;
            enabled = false;
            bottomText = null;
            containerVisibility = 0;
            loading = false;
            bottomVisibility = 0;
            vscTitle = null;
            consentChecked = false;
        }
        // Listeners are attached only on a full invalidation, not when a new model arrives. They
        // read this.viewModel at click time, so they still reach the current model.
        if ((dirtyFlags & 0x800L) != 0x0L) {
            this.cvvContainer.setOnClickListener(this.containerClickListener);
            this.submitView.setOnClickListener(this.closeClickListener);
            // Registers the inverse listener for two-way binding of the consent box. The null
            // argument adds no separate checked-change listener.
            CompoundButtonBindingAdapter.setListeners(this.cardConsentCheckBox, null, this.consentCheckListener);
            final FrameLayout submitButtonFrame = this.submitButton;
            final View.OnClickListener clickListener = this.knowMoreClickListener;
            // Throws at once if the button or the listener is null, instead of failing later on a
            // click.
            Intrinsics.checkNotNullParameter(submitButtonFrame, "$this$onClick");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            submitButtonFrame.setOnClickListener(clickListener);
            CompoundButtonBindingAdapter.setListeners(this.vscCheckBox, null, this.saveCardCheckListener);
        }
        if ((dirtyFlags & 0xC10L) != 0x0L) {
            this.cvvContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0xE00L) != 0x0L) {
            this.dividerView.setVisibility(bottomVisibility);
            this.bottomTextView.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0xC20L) != 0x0L) {
            this.submitView.setEnabled(enabled);
            this.bottomButton.setEnabled(enabled);
            this.submitButton.setEnabled(enabled);
        }
        // Comparing first avoids a redundant change event that would run consentCheckListener and
        // write the same value back.
        if ((dirtyFlags & 0xC08L) != 0x0L && this.cardConsentCheckBox.isChecked() != consentChecked) {
            this.cardConsentCheckBox.setChecked(consentChecked);
        }
        if ((dirtyFlags & 0xC80L) != 0x0L) {
            final PaymentsButtonWithLoader $this$buttonLoader = this.submitButton;
            Intrinsics.checkNotNullParameter($this$buttonLoader, "$this$buttonLoader");
            // Switches submitButton's loader state from slot 7, refreshed on bit 0x80.
            $this$buttonLoader.setLoading(loading);
        }
        if ((dirtyFlags & 0xC04L) != 0x0L && this.vscCheckBox.isChecked() != vscChecked) {
            this.vscCheckBox.setChecked(vscChecked);
        }
        if ((dirtyFlags & 0xD00L) != 0x0L) {
            ListUtils.setText(this.vscTitleView, vscTitle, null);
        }
        if ((dirtyFlags & 0xC01L) != 0x0L) {
            ListUtils.loadImage(this.vscImageView, vscImageUrl);
        }
        if ((dirtyFlags & 0xC02L) != 0x0L) {
            ListUtils.setText(this.vscLine1View, vscLine1, null);
        }
        if ((dirtyFlags & 0xC40L) != 0x0L) {
            ListUtils.setText(this.bottomTextView, bottomText, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets the mask to 0x800 instead of adding to it. Every slot mask includes 0x800, so this
        // still refreshes every value and reattaches the listeners.
        synchronized (this) {
            long dirtyFlags = 2048L;
            this.dirtyFlags = dirtyFlags;
        }
        this.requestRebind();
    }

    /**
     * Sends a LiveData change from slot n to that slot's marker method. Unknown slots return
     * false. A true result lets the base class schedule executeBindings.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 9: {
                return this.onChangeDividerVisible(n2);
            }
            case 8: {
                return this.onChangeCaptionText(n2);
            }
            case 7: {
                return this.onChangeLoaderState(n2);
            }
            case 6: {
                return this.onChangeCvvModel(n2);
            }
            case 5: {
                return this.onChangeLoadingFlag(n2);
            }
            case 4: {
                return this.onChangeVisibleFlag(n2);
            }
            case 3: {
                return this.onChangeSaveChecked(n2);
            }
            case 2: {
                return this.onChangeConsentChecked(n2);
            }
            case 1: {
                return this.onChangeBannerText(n2);
            }
            case 0: {
                return this.onChangeHeadingText(n2);
            }
        }
    }

    /**
     * Only variable id 774 is accepted, and it is routed to setViewModel. Any other id returns
     * false to show it was not applied. A non-null object of another type makes the cast throw.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (774 == n) {
            this.setViewModel((CardCvvViewModel) o);
        }
        else {
            b = false;
        }
        return b;
    }

    /**
     * Bit 0x400 is in every slot mask, so the next pass re-registers all ten LiveData on the new
     * model, or unregisters them if it is null. notifyPropertyChanged uses the same id 774, and
     * requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(final CardCvvViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(774);
        super.requestRebind();
    }
}
