/*
 * Builds the OTP page's binding from an inflated view. mapBindings collects the views into a
 * nine-slot array, and the private constructor casts each slot to a typed field. setViewModel does
 * all the binding work itself. It sets the header, the text watcher and the resend clicks at once,
 * then observes LiveData only if a lifecycle owner is already set. executeBindings is empty, so a
 * requested rebind changes no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel;
import com.application.zomato.views.customViews.CustomOtpEditText;

/**
 * Binding for the OTP entry page (layout_otp_verification_button). The view model variable drives
 * the page: the header names the number the code was sent to, the code field feeds its text watcher, the two resend buttons show its timer texts and
 * are enabled by its resend flags (a tap asks for a new code by SMS or by call), the toast line
 * shows its toast text and colour, and the progress bar its loading state. LiveData values are
 * observed with the binding's lifecycle owner, so setLifecycleOwner goes before setViewModel.
 */
public class OtpVerificationBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: slots 1 to 8 come from these ids,
        // and slot 0 is cast to the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verification_msg_text, 1);
        sViewsWithIds.put(R.id.enter_otp_header, 2);
        sViewsWithIds.put(R.id.otp_edit_text, 3);
        sViewsWithIds.put(R.id.tv_toast_message, 4);
        sViewsWithIds.put(R.id.resend_button, 5);
        sViewsWithIds.put(R.id.btn_call_me, 6);
        sViewsWithIds.put(R.id.login_other, 7);
        sViewsWithIds.put(R.id.otp_progress, 8);
    }

    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TextView verificationMsgText;
    @NonNull public final TextView enterOtpHeader;
    @NonNull public final CustomOtpEditText otpEditText;
    @NonNull public final TextView tvToastMessage;
    @NonNull public final TextView resendButton;
    @NonNull public final TextView btnCallMe;
    @NonNull public final TextView loginOther;
    @NonNull public final ProgressBar otpProgress;

    @Nullable private OTPVerificationViewModel mViewModel;

    public OtpVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array: the root slot plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private OtpVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.verificationMsgText = (TextView) bindings[1];
        this.enterOtpHeader = (TextView) bindings[2];
        this.otpEditText = (CustomOtpEditText) bindings[3];
        this.tvToastMessage = (TextView) bindings[4];
        this.resendButton = (TextView) bindings[5];
        this.btnCallMe = (TextView) bindings[6];
        this.loginOther = (TextView) bindings[7];
        this.otpProgress = (ProgressBar) bindings[8];
        // setRootTag marks the root view with this binding, so the view can be mapped back to it.
        setRootTag(root);
        // This requests a rebind, but executeBindings is empty, so no view changes here.
        invalidateAll();
    }

    /** The binding of an inflated layout_otp_verification_button. */
    @NonNull
    public static OtpVerificationBinding bind(@NonNull View view) {
        return new OtpVerificationBinding(null, view);
    }

    @Nullable
    public OTPVerificationViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable OTPVerificationViewModel viewModel) {
        mViewModel = viewModel;
        // Passing null only clears the field; listeners and observers already attached stay on the
        // views.
        if (viewModel == null) {
            return;
        }
        enterOtpHeader.setText(getRoot().getContext().getString(R.string.enter_the_verification_code_sent_to)
                + " " + viewModel.getIdentifier());
        // addTextChangedListener adds rather than replaces, so each call with a view model
        // attaches one more watcher to the code field.
        otpEditText.addTextChangedListener(viewModel.getOtpEditTextTextWatcher());
        // The strings "sms" and "call" pick the channel through which the view model asks for a
        // new code.
        resendButton.setOnClickListener(v -> viewModel.initiateResendOtpCall("sms"));
        btnCallMe.setOnClickListener(v -> viewModel.initiateResendOtpCall("call"));
        LifecycleOwner owner = getLifecycleOwner();
        // The timer, toast and loading LiveData are observed only in this call, so the owner has
        // to be set first.
        if (owner == null) {
            return;
        }
        viewModel.getSmsTimerTextLive().observe(owner, resendButton::setText);
        // Boolean.TRUE.equals turns a null flag into false, so each resend button stays disabled
        // until its flag is true.
        viewModel.getSmsResendEnabledLive().observe(owner, enabled -> resendButton.setEnabled(Boolean.TRUE.equals(enabled)));
        viewModel.getCallTimerTextLive().observe(owner, btnCallMe::setText);
        viewModel.getCallResendEnabledLive().observe(owner, enabled -> btnCallMe.setEnabled(Boolean.TRUE.equals(enabled)));
        viewModel.getToastTextLive().observe(owner, tvToastMessage::setText);
        viewModel.getToastColorLive().observe(owner, color -> {
            // A null colour keeps the current text colour.
            if (color != null) tvToastMessage.setTextColor(color);
        });
        viewModel.getLoadingStateLive().observe(owner,
                loading -> otpProgress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules executeBindings, which has nothing to apply here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because executeBindings binds nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // instanceof is false for null and the variableId is not checked, so this path cannot
        // clear the view model.
        if (variable instanceof OTPVerificationViewModel) {
            setViewModel((OTPVerificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
