/*
 * Opens the Google Play services phone-number hint picker when the phone field gains focus, unless
 * phone selection is disabled. A field-tapped event is logged on every focus gain. The picker's
 * choice returns to the activity's onActivityResult with request code 22. If the picker cannot be
 * started, the field falls back to typing on the soft keyboard.
 */
package app.login2;

import android.view.View;
import com.application.zomato.login.ZomatoActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zomato.commons.logging.ZCrashLogger;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final ZomatoActivity activity;
    public final LoginScreenHolder bindings;

    public PhoneFocusListener(ZomatoActivity zomatoActivity, LoginScreenHolder loginScreenHolder) {
        this.activity = zomatoActivity;
        this.bindings = loginScreenHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ZomatoActivity zomatoActivity = this.activity;
        LoginScreenHolder loginScreenHolder = this.bindings;
        // Losing focus does nothing.
        if (z) {
            if (!zomatoActivity.disablePhoneSelection) {
                try {
                    // Set before the picker opens; LoginOptionClickListener reads this flag before
                    // starting another sign-in.
                    zomatoActivity.isLoginInProgress = true;
                    HintRequest.Builder builder = new HintRequest.Builder();
                    CredentialPickerConfig.Builder pickerConfigBuilder = new CredentialPickerConfig.Builder();
                    pickerConfigBuilder.setShowAddAccountButton(true);
                    builder.setHintPickerConfig(pickerConfigBuilder.build());
                    builder.setPhoneNumberIdentifierSupported(true);
                    // Only phone numbers are offered, not e-mail addresses, and the add-account
                    // button is shown.
                    builder.setEmailAddressIdentifierSupported(false);
                    HintRequest hintRequest = builder.build();
                    CredentialsApi credentialsApi = Auth.CredentialsApi;
                    GoogleApiClient googleApiClient = zomatoActivity.googleApiClient;
                    zomatoActivity.startIntentSenderForResult(credentialsApi.getHintPickerIntent(googleApiClient, hintRequest).getIntentSender(), 22, null, 0, 0, 0);
                    zomatoActivity.getAnalytics().trackEventWithDetails("PhonePopOpened", "app_login", "", "");
                } catch (Exception e) {
                    // Any failure re-enables the soft keyboard on focus and shows it after a
                    // delay; only the exception message is logged.
                    loginScreenHolder.mobileEditText.getzEditTextFinalViewHolder().editText.setShowSoftInputOnFocus(true);
                    zomatoActivity.showKeyboardDelayed(loginScreenHolder.mobileEditText.getzEditTextFinalViewHolder().editText);
                    ZCrashLogger.logMessage(e.getMessage());
                }
            }
            zomatoActivity.getAnalytics().trackEvent("PhoneNumberFieldTapped");
        }
    }
}
