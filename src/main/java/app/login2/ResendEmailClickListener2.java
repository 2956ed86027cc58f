package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class ResendEmailClickListener2 implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ResendEmailClickListener2(ZomatoActivity activity) {
        this.activity = activity;
    }

    /**
     * Resends through the static ZomatoActivity.resendEmailOtp, then logs the resend against the login
     * verify page.
     */
    @Override public void onClick(View v) {
        ZomatoActivity.resendEmailOtp(activity);
        activity.getAnalytics().
                trackEventWithDetails("api_resend_email", "login_verify_page", "", "");
    }
}
