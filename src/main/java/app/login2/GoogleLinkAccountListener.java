/*
 * On tap, logs a google link-account selection and starts Google sign-in. The sign-in listener is
 * built from the activity and the identifier hash of the verification response.
 */
package app.login2;

import android.view.View;

import com.application.zomato.data.LoginOTPVerificationUserDetailResponse;
import com.application.zomato.login.ZomatoActivity;

import app.base.auth.listeners.SocialLoginListener;
import app.auth.social.GoogleLoginHelper;
import app.analytics.AnalyticsEvent;

public class GoogleLinkAccountListener implements View.OnClickListener {
    public final ZomatoActivity activity;
    public final LoginOTPVerificationUserDetailResponse response;

    public GoogleLinkAccountListener(ZomatoActivity activity, LoginOTPVerificationUserDetailResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        AnalyticsEvent.Builder event = AnalyticsEvent.builder();
        event.eventName = "link_account_user_selection";
        event.var1 = "app_login";
        event.var2 = "";
        event.var3 = "google";
        event.var4 = "";
        event.var5 = "";
        event.var6 = "";
        event.send();

        String identifierHash = response.getIdentifierHash();
        // The sign-in helper is created on first use and kept on the activity, so later taps share
        // the same instance.
        if (activity.googleSignInHelper == null) {
            activity.googleSignInHelper = new GoogleLoginHelper(activity);
        }
        GoogleLoginHelper googleLoginHelper = activity.googleSignInHelper;
        // The field is read into a local and null-checked before startSignIn is called on it.
        if (googleLoginHelper != null) {
            googleLoginHelper.startSignIn(new SocialLoginListener(activity, identifierHash));
        }
    }
}
