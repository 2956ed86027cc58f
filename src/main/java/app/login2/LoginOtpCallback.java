/*
 * Reports the progress and result of a login request to the activity. On start it shows an
 * authenticating progress dialog, and on a network error it shows the message as a toast and
 * dismisses the dialog. On success it logs the consent choice and stamps the locally entered name
 * and email onto the response. It then passes the response to handleLoginResponse and flags the
 * preference bottom sheet for display when PreferenceStaticState is dirty.
 */
package app.login2;

import app.auth.listeners.OtpVerificationListener;
import app.preferences.data.PreferenceStaticState;
import app.resources3.PrefsHelper;
import app.resources3.ResourceUtils;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.loginkit.model.LoginOTPVerificationResponse;

import java.util.Objects;

public class LoginOtpCallback implements OtpVerificationListener {
    public final ZomatoActivity activity;

    public final String name;
    public final Boolean consent;
    public final String email;

    public LoginOtpCallback(ZomatoActivity activity, String name, Boolean consent, String email) {
        this.activity = activity;
        this.name = name;
        this.consent = consent;
        this.email = email;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog(ResourceUtils.getString(R.string.authenticating));
    }

    @Override public void onNetworkError(String message, String key) {
        activity.showToastMessage(message);
        activity.dismissProgressDialog();
    }

    @Override
    public void onOtpVerified(LoginOTPVerificationResponse response) {
        // Objects.toString with an empty default stops a null id or consent from being sent as the
        // text "null".
        LoginAnalytics.INSTANCE.trackPlaceCustomEvent("whatsapp_consent_tracking", Objects.toString(response.getId(),""), name, Objects.toString(consent, ""));
        // The name and email come from the submitted form and replace whatever the server response
        // carried. They are set before the response is passed on, so handleLoginResponse sees
        // them.
        response.setName(name);
        response.setEmail(email);
        activity.handleLoginResponse(response);

        // The bottom-sheet flag is only ever set here, never cleared. The progress dialog is
        // dismissed after login handling in every success case.
        if (PreferenceStaticState.isDirty) {
            PrefsHelper.putBoolean("show_preference_bottomsheet", true);
        }

        activity.dismissProgressDialog();
    }


}
