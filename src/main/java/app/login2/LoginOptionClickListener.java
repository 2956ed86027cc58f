/*
 * Handles a tap on one login option button according to its type, compared case-insensitively.
 * Facebook and google start the matching sign-in, and email opens the e-mail login page; other
 * types do nothing. When the enabled flag is null or false, the tap shows an unavailable toast
 * instead. An accepted tap first closes the more-options sheet and then logs a feature-tapped
 * event with the activity's source key.
 */
package app.login2;

import android.view.View;
import app.resources3.ResourceUtils;
import com.application.zomato.R;
import com.application.zomato.login.LoginOptionButtonV2;
import com.application.zomato.login.ZomatoActivity;

public final class LoginOptionClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;
    public final LoginOptionButtonV2 option;

    public LoginOptionClickListener(ZomatoActivity zomatoActivity, LoginOptionButtonV2 loginOptionButtonV2) {
        this.activity = zomatoActivity;
        this.option = loginOptionButtonV2;
    }

    @Override
    public final void onClick(View view) {
        ZomatoActivity zomatoActivity = this.activity;
        LoginOptionButtonV2 loginOptionButtonV2 = this.option;
        LoginAnalytics loginAnalytics = LoginAnalytics.INSTANCE;
        if ("facebook".equalsIgnoreCase(loginOptionButtonV2.getType())) {
            // getEnabled returns a Boolean, so null is checked before unboxing.
            if (loginOptionButtonV2.getEnabled() != null && loginOptionButtonV2.getEnabled()) {
                zomatoActivity.dismissMoreLoginSheet();
                // The sheet closes even while another login is running, but no second provider
                // sign-in or event starts then.
                if (!zomatoActivity.isLoginInProgress) {
                    zomatoActivity.startFacebookLogin();
                    loginAnalytics.trackFeatureTapped("continue_with_facebook", zomatoActivity.sourceKey);
                }
            } else {
                zomatoActivity.showToastMessage(ResourceUtils.getString(R.string.login_option_unavailable));
            }
        } else if ("google".equalsIgnoreCase(loginOptionButtonV2.getType())) {
            if (loginOptionButtonV2.getEnabled() != null && loginOptionButtonV2.getEnabled()) {
                zomatoActivity.dismissMoreLoginSheet();
                if (!zomatoActivity.isLoginInProgress) {
                    zomatoActivity.startGoogleLogin();
                    loginAnalytics.trackFeatureTapped("continue_with_google", zomatoActivity.sourceKey);
                }
            } else {
                zomatoActivity.showToastMessage(ResourceUtils.getString(R.string.login_option_unavailable));
            }
        } else if ("email".equalsIgnoreCase(loginOptionButtonV2.getType())) {
            // Email has no isLoginInProgress check, so the page opens even during another login.
            if (loginOptionButtonV2.getEnabled() != null && loginOptionButtonV2.getEnabled()) {
                zomatoActivity.dismissMoreLoginSheet();
                zomatoActivity.openLoginPage(view);
                loginAnalytics.trackFeatureTapped("continue_with_email", zomatoActivity.sourceKey);
            } else {
                zomatoActivity.showToastMessage(ResourceUtils.getString(R.string.login_option_unavailable));
            }
        }
    }
}
