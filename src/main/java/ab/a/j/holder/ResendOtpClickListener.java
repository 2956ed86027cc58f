/*
 * Resends the OTP on tap. In track-id mode it posts the track id and the current field text to
 * resendCompletePaymentOtp; otherwise it reruns the fragment's requestOtp.
 */
package ab.a.j.holder;

import android.view.View;

import app.payment.instrument.PaymentServices;
import app.payments.upi.common.PaymentsGlobals;
import app.auth.social.ListUtils;
import okhttp3.FormBody;

/**
 * Handles Otp resending.
 */
public class ResendOtpClickListener implements View.OnClickListener {
    public final LinkWalletOtpFragment fragment;
    public ResendOtpClickListener(LinkWalletOtpFragment linkWalletOtpFragment) {
        this.fragment = linkWalletOtpFragment;
    }

    @Override
    public void onClick(View view) {
        ListUtils.trackEvent("SDKWalletLinkingResendOTP");
        if (fragment.trackIdMode) {
            FormBody.Builder formParams = new FormBody.Builder();
            PaymentServices.addQueryParam(formParams, "track_id", fragment.trackId);
            PaymentServices.addQueryParam(formParams, "otp", fragment.otpInput.getEditText().getText().toString());
            PaymentsGlobals.getService().resendCompletePaymentOtp(formParams.build()).enqueue(new ResendOtpCallback(fragment));
        } else {
            fragment.requestOtp();
        }
        // The countdown restarts as soon as the request is queued, without waiting for the answer.
        fragment.startResendTimer();
    }
}
