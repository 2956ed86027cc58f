/*
 * Callback for a resend-OTP request in the mobile flow. onStart shows a progress dialog. onProfile
 * copies the response metadata into the activity's otpState, disables the resend button, refreshes
 * the subtitle with the new OTP message and restarts the countdown. onNetworkError shows an error
 * toast. Unlike the success path, the error path sends no analytics event.
 */
package app.login2;

import android.text.TextUtils;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.atomiclib.atom.ZButton;

import app.auth.listeners.AuthProfileListener;
import app.login.model.OtpResponse;
import app.auth.token.NetworkUtils;
import app.resources3.ResourceUtils;
import text.span.MarkdownParser;

// network callback for resend otp
public class MobileOtpResendCallback implements AuthProfileListener {
    public final ZButton button;
    public final ZomatoActivity activity;

    public MobileOtpResendCallback(ZomatoActivity activity, ZButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog(ResourceUtils.getString(R.string.resending_otp));
    }

    @Override
    public void onProfile(OtpResponse response) {
        // Metadata is copied before the dialog closes and before any UI read, because the message
        // and retry interval below come from otpState.
        activity.otpState.copyFrom(response.getMetaData());

        // otp state changes so dismiss dialog
        activity.dismissProgressDialog();
        ZomatoActivity.showToastIfAlive(activity, ResourceUtils.getString(R.string.otp_resent));
        // Disabling the button blocks a second resend tap.
        button.setEnabled(false);

        // update OTP message
        TextView errorMsgTextView = activity.switchDeeplinkViewHolder.subtitleView;
        // A null message leaves the previous subtitle text in place.
        if (activity.otpState.getOtpMessage() != null) {
            errorMsgTextView.setText(MarkdownParser.parse(activity.otpState.getOtpMessage(), true));
        }

        // update countdown timer
        if (activity.countDownTimer != null && activity.otpState.getRetryInterval() > 0) {
            int millis = activity.otpState.getRetryInterval();
            // The same zero-padded mm:ss format as the email flow: an interval of 30 shows as
            // 00:30.
            String timer = (millis / 60 < 10 ? "0" : "") + millis / 60 + ":" + (millis % 60 < 10 ? "0" : "") + millis % 60;
            button.setText(ResourceUtils.getFormattedVarargs(R.string.resend_otp_in, timer));
            activity.countDownTimer.start();
        }

        activity.getAnalytics().trackEventWithDetails("ResendOtpSuccess", "Email", "", "");
    }

    @Override
    public void onNetworkError(String errorMessage, String errorCode) {
        String errorMsg;
        // Server text is shown as is when present; otherwise connectivity picks a generic message
        // or a no-internet message.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMsg = ResourceUtils.getString(NetworkUtils.isNetworkAvailable(activity) ? R.string.something_went_wrong_generic : R.string.no_internet_connection);
        } else {
            errorMsg = errorMessage;
        }

        activity.showToastMessage(errorMsg);
        activity.dismissProgressDialog();
    }
}
