/*
 * Handles a tap on the OTP screen's confirm button. It hides the keyboard and logs the tap. For a
 * non-blank code it either completes a payment by track id through completeLazypayPayment, with
 * ConfirmOtpCallback handling the answer, or hands off to the fragment's submitLinkWallet.
 */
package ab.a.j.holder;

import android.view.View;
import android.widget.Toast;

import app.payment.instrument.PaymentServices;
import app.payments.upi.common.PaymentsGlobals;
import sdk.core.ui.common.utils.ViewUtils2;
import payments.zomato.paymentkit.R;
import app.auth.social.ListUtils;
import okhttp3.FormBody;

/**
 * Handles Otp confirmation.
 */
public class ConfirmOtpClickListener implements View.OnClickListener {
    public final LinkWalletOtpFragment fragment;

    public ConfirmOtpClickListener(LinkWalletOtpFragment linkWalletOtpFragment) {
        fragment = linkWalletOtpFragment;
    }

    @Override
    public void onClick(View view) {
        ViewUtils2.hideKeyboard(fragment.activity);
        ListUtils.trackEvent("SDKWalletLinkingConfirmOTP");
        // Whitespace-only input counts as empty and only shows the enter-OTP toast.
        if (fragment.otpInput.getEditText().getText() != null && fragment.otpInput.getEditText().getText().toString().trim().length() > 0) {
            if (fragment.trackIdMode) {
                FormBody.Builder formParams = new FormBody.Builder();
                PaymentServices.addQueryParam(formParams, "track_id", fragment.trackId);
                // The code is sent untrimmed, exactly as typed.
                PaymentServices.addQueryParam(formParams, "otp", fragment.otpInput.getEditText().getText().toString());
                PaymentsGlobals.getService().completeLazypayPayment(formParams.build()).enqueue(new ConfirmOtpCallback(fragment));
            } else {
                fragment.submitLinkWallet();
            }
        } else
            Toast.makeText(fragment.activity, fragment.activity.getApplicationContext().getResources().getString(R.string.renamedpayment_enter_otp_to_proceed), Toast.LENGTH_SHORT).show();
    }
}
