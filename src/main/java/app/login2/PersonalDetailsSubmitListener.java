/*
 * Turns the personal-details form into a create-user request when clicked. It reads the WhatsApp
 * consent checkbox, hides the keyboard, and builds a CreateUserRequest with an empty email. It
 * hands the request, with a LoginOtpCallback, to one of two paths chosen by the oauth_enabled
 * preference: the activity's auth action listener or the auth service's createUserAndLogin. The
 * callback then handles the progress dialog and the final login.
 */
package app.login2;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.login.model.CreateUserRequest;
import app.resources3.PrefsHelper;
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.loginkit.model.LoginOTPVerificationResponse;
import com.zomato.ui.android.utils.ViewUtils;
import login.flow.LoginAction;
import login.flow.LoginActionListener;

/**
 * Submits the personal-details name. Nothing is sent unless the name field has text and
 * activity.identifierHash is non-empty.
 */
public class PersonalDetailsSubmitListener implements View.OnClickListener {
    public final ZomatoActivity activity;
    public final LoginOTPVerificationUserDetailResponse response;

    public PersonalDetailsSubmitListener(ZomatoActivity activity, LoginOTPVerificationUserDetailResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override public void onClick(View v) {
        // Consent stays null, not false, when the response offers no consent checkbox or the
        // checkbox has no data. This keeps "not asked" distinct from "declined" in the request.
        Boolean isWhatsAppConsentChecked = null;
        if (response.getWhatsAppConsentCheckBoxData() !=null && activity.personalDetailsViewHolder.imageTextCheckbox.getCurrentData() != null && activity.personalDetailsViewHolder.imageTextCheckbox.getCurrentData().getCheckBoxData() != null) isWhatsAppConsentChecked = activity.personalDetailsViewHolder.imageTextCheckbox.getCurrentData().getCheckBoxData().isChecked();
        // The keyboard is hidden even when the early return below sends nothing.
        ViewUtils.hideKeyboard(activity);
        Editable editable = activity.personalDetailsViewHolder.nameField.getEditText().getText();
        if (editable == null || TextUtils.isEmpty(activity.identifierHash)) return;

        String name = editable.toString();
        // The tap is tracked before the empty-name check, so an empty submission is still logged,
        // with an empty name.
        LoginAnalytics.INSTANCE.trackCustomEvent("personal_details_submit_tapped", "app_login", "", name, "", "", "");
        if (!TextUtils.isEmpty(name)) {
            String email = "";
            CreateUserRequest request = new CreateUserRequest(activity.identifierHash, name, email, isWhatsAppConsentChecked);
            LoginOtpCallback callback = new LoginOtpCallback(activity, name, isWhatsAppConsentChecked, email);
            // When oauth is enabled but no auth action listener is available, the click sends
            // nothing and shows no error.
            if (PrefsHelper.getBoolean("oauth_enabled", false)){
                LoginActionListener<LoginOTPVerificationResponse> authActions = activity.getAuthActions();
                if (authActions != null) {
                    authActions.onAction(new LoginAction.CreateUser(request, callback));
                }
            } else {
                activity.getAuthService().createUserAndLogin(request, callback);
            }
        }
    }

};
