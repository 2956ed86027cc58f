/*
 * On tap, submits the email login through the activity, then logs the mail CTA tap as login_page
 * with the current email and signup input.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class LoginPageClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public LoginPageClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitEmailLogin();
        LoginAnalytics.INSTANCE.trackMailCtaTapped("login_page", activity.email, activity.signupInput);
    }
}
