/*
 * Callback for a resend-OTP request in the email flow, reporting through the host activity.
 * onStart shows a progress dialog. onProfile dismisses it, copies the response metadata into the
 * shared otpState, locks the resend button and email text, refreshes the OTP message and restarts
 * the activity's countdown timer. onNetworkError shows a toast and dismisses the dialog. Both
 * outcomes are logged to analytics.
 */
package app.login2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

import app.auth.listeners.AuthProfileListener;
import app.login.model.OtpResponse;
import app.auth.token.NetworkUtils;
import app.resources3.ResourceUtils;
import text.span.MarkdownParser;

// network callback for resend otp in Email login flow
public class EmailOtpResendCallback implements AuthProfileListener {
    public final ZButton button;
    public final ZTextView emailText;
    public final ZTextView infoText;

    public final ZomatoActivity activity;

    public EmailOtpResendCallback(ZomatoActivity activity, ZButton button, ZTextView emailText, ZTextView infoText) {
        this.activity = activity;
        this.button = button;
        this.emailText = emailText;
        this.infoText = infoText;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog(ResourceUtils.getString(R.string.resending_otp));
    }

    @Override
    public void onProfile(OtpResponse response) {
        activity.dismissProgressDialog();
        // otpState is updated first because the message and retry interval read below come from
        // it, not from the response directly.
        activity.otpState.copyFrom(response.getMetaData());

        ZomatoActivity.showToastIfAlive(activity, ResourceUtils.getString(R.string.otp_resent));
        button.setEnabled(false);
        emailText.setEnabled(false);
        // The disabled email text is greyed with the theme's secondary text colour.
        emailText.setTextColor(ViewUtilsKt.getColorFromAttr(activity, android.R.attr.textColorSecondary));

        // update OTP message
        TextView errorMsgTextView = activity.otpViewHolder.subtitleView;
        if (activity.otpState.getOtpMessage() != null) {
            errorMsgTextView.setText(MarkdownParser.parse(activity.otpState.getOtpMessage(), true));
        }

        // update countdown timer
        if (activity.countDownTimer != null && activity.otpState.getRetryInterval() > 0) {
            int millis = activity.otpState.getRetryInterval();
            // The retry interval is formatted as zero-padded mm:ss, so 45 becomes 00:45 and 600
            // becomes 10:00.
            String timer = (millis / 60 < 10 ? "0" : "") + millis / 60 + ":" + (millis % 60 < 10 ? "0" : "") + millis % 60;
            infoText.setVisibility(View.VISIBLE);
            button.setText(ResourceUtils.getFormattedVarargs(R.string.resend_otp_in, timer));
            // start() on a CountDownTimer counts down again from its full constructed duration,
            // not from where it stopped.
            activity.countDownTimer.start();
        }

        activity.getAnalytics().trackEventWithDetails("ResendOtpSuccess", "Email", "", "");
    }

    @Override
    public void onNetworkError(String errorMessage, String errorCode) {
        String errorMsg;
        // An empty server message falls back to a generic error when the network is up, or to a
        // no-internet message when it is down.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMsg = ResourceUtils.getString(NetworkUtils.isNetworkAvailable(activity) ? R.string.something_went_wrong_generic : R.string.no_internet_connection);
        } else {
            errorMsg = errorMessage;
        }
        activity.showToastMessage(errorMsg);
        activity.dismissProgressDialog();
        activity.getAnalytics().trackEventWithDetails("ResendOtpFail", "Email", errorMessage, errorCode);
    }
}
