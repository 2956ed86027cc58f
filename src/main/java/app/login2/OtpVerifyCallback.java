/*
 * Handles the reply to an email OTP request. On success and on a network error alike, it first
 * dismisses the progress dialog and re-enables the email submit button, then sends an unregistered
 * account to the signup page. In other cases, a success copies the returned metadata into the
 * activity's otpState and opens the email OTP page. A failure shows a toast and logs it.
 */
package app.login2;

import android.text.TextUtils;

import app.auth.listeners.AuthProfileListener;
import app.login.model.OtpResponse;
import app.auth.token.NetworkUtils;
import app.resources3.ResourceUtils;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;

public class OtpVerifyCallback implements AuthProfileListener {
    public final ZomatoActivity activity;
    public final String email;

    public OtpVerifyCallback(ZomatoActivity activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override public void onStart() {
        activity.showProgressDialog(activity.getResources().getString(R.string.authenticating));
    }

    @Override
    public void onProfile(OtpResponse response) {
        activity.dismissProgressDialog();
        activity.emailLoginViewHolder.submitButton.setEnabled(true);

        // On success, "not_registered" is read from the response's error type; on failure, the
        // same value arrives as the key.
        if ("not_registered".equals(response.getErrorType())) {
            activity.showSignupPage();
        } else {
            activity.getAnalytics().trackEventWithDetails("OtpSuccess", "Email", "", "");
            activity.otpState.copyFrom(response.getMetaData());
            // This is set after copyFrom, so the email is the verificationUuid left in place
            // whatever the metadata carried.
            activity.otpState.verificationUuid = email;
            activity.showEmailOtpPage();
        }
    }

    @Override public void onNetworkError(String message, String key) {
        activity.dismissProgressDialog();
        activity.emailLoginViewHolder.submitButton.setEnabled(true);

        if ("not_registered".equals(key)) {
            activity.showSignupPage();
        } else {
            String toastMessage = message;
            // When there is no server message, the fallback text depends on connectivity. A
            // generic retry text is shown when a network is available, and a network-error text
            // otherwise.
            if (TextUtils.isEmpty(message)) {
                toastMessage = ResourceUtils.getString(NetworkUtils.isNetworkAvailable(activity) ? R.string.something_went_wrong_please_retry : R.string.network_error);
            }
            activity.showToastMessage(toastMessage);
            // Logs the raw message, which may be empty, not the toast text that may have replaced
            // it.
            activity.getAnalytics().trackEventWithDetails("OtpFail", "Email", message, key);
        }
    }
}
