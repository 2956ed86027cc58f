/*
 * On tap, submits the signup through the activity, then logs the mail CTA tap as signup_page with
 * the current email and signup input.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class SignupPageClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public SignupPageClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSignup();
        LoginAnalytics.INSTANCE.trackMailCtaTapped("signup_page", activity.email, activity.signupInput);
    }
}
