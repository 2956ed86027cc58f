/*
 * Handles a continue tap on the switch-deeplink OTP screen. When the field holds a complete,
 * non-null code, it disables the primary button, leaves the deeplink flow, passes the code to
 * requestEmailOtp and logs the tap.
 */
package app.login2;

import android.view.View;
import com.application.zomato.login.ZomatoActivity;

public class OtpContinueClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public OtpContinueClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.switchDeeplinkViewHolder.otpEditText.isComplete()) {
            String otp = this.activity.switchDeeplinkViewHolder.otpEditText.getOtp();
            if (otp != null) {
                this.activity.switchDeeplinkViewHolder.primaryButton.setEnabled(false);
                ZomatoActivity zomatoActivity = this.activity;
                // Cleared before the request, so the activity already sees false while handling
                // the code.
                zomatoActivity.isDeeplinkFlow = false;
                zomatoActivity.requestEmailOtp(otp, false);
                this.activity.getAnalytics().trackEvent("tapped_login_continue");
            }
        }
    }
}
