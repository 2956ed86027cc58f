/*
 * Offers e-mail addresses from the user's Google accounts through the Play services hint picker,
 * for the activity held by the HintHolder. It acts only when Google Play is available, logs
 * EmailPopOpened first, and returns once the picker starts. The choice returns to the activity
 * with request code 23. If building or starting the picker throws, the keyboard opens on the
 * e-mail input instead.
 */
package app.login2;

import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.login.ZomatoActivity.HintHolder;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SmartLockHintRunnable implements Runnable {
    public final HintHolder holder;

    public SmartLockHintRunnable(HintHolder holder2) {
        this.holder = holder2;
    }

    @Override
    public final void run() {
        ZomatoActivity activity = this.holder.activity;
        // Without Play services nothing happens at all, not even the keyboard fallback.
        if (activity.isGooglePlayAvailable) {
            try {
                // The mask marks the trailing arguments that take their default values
                LoginAnalytics.INSTANCE.trackEvent("EmailPopOpened", "login_page", "", "", "", "", "");
                HintRequest.Builder builder = new HintRequest.Builder();
                CredentialPickerConfig.Builder pickerConfigBuilder = new CredentialPickerConfig.Builder();
                pickerConfigBuilder.setShowAddAccountButton(true);
                builder.setHintPickerConfig(pickerConfigBuilder.build());
                builder.setEmailAddressIdentifierSupported(true);
                // Limits the offered hints to Google accounts.
                builder.setAccountTypes("https://accounts.google.com");
                HintRequest hintRequest = builder.build();
                CredentialsApi credentialsApi = Auth.CredentialsApi;
                GoogleApiClient googleApiClient = activity.googleApiClient;
                activity.startIntentSenderForResult(credentialsApi.getHintPickerIntent(googleApiClient, hintRequest).getIntentSender(), 23, null, 0, 0, 0);
                return;
            } catch (Exception e) {
                // Fall back to typing the e-mail address by hand
            }
            // Reached only after an exception, because the success path returns early.
            activity.showKeyboardDelayed(activity.emailLoginViewHolder.emailInput.getEditText());
        }
    }
}
