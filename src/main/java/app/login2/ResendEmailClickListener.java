/*
 * Handles a resend tap by asking the activity to resend the e-mail OTP, then logs an
 * api_resend_email event for the login OTP page.
 */
package app.login2;

import android.view.View;
import com.application.zomato.login.ZomatoActivity;

public class ResendEmailClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ResendEmailClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public void onClick(View view) {
        ZomatoActivity.resendEmailOtp(this.activity);
        this.activity.getAnalytics().trackEventWithDetails("api_resend_email", "login_otp_page", "", "");
    }
}
