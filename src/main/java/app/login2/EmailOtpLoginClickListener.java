/*
 * Submits an e-mail OTP once the field holds a complete code and an OTP state exists. It disables
 * the primary button, logs in with the verification id and the code when that id is present, and
 * then records two analytics events. The events are sent even when there is no verification id and
 * so no login starts.
 */
package app.login2;

import android.view.View;
import app.location.LocationCacheManager;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.loginkit.model.LoginData;
import com.zomato.zdatakit.response.Place;

public class EmailOtpLoginClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public EmailOtpLoginClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.otpViewHolder.otpEditText.isComplete()) {
            String otp = this.activity.otpViewHolder.otpEditText.getOtp();
            ZomatoActivity zomatoActivity = this.activity;
            if (zomatoActivity.otpState != null && otp != null) {
                zomatoActivity.otpViewHolder.primaryButton.setEnabled(false);
                ZomatoActivity zomatoActivity2 = this.activity;
                // With no verification id the button stays disabled and no login runs, but the
                // events below still fire.
                if (zomatoActivity2.otpState.verificationUuid != null) {
                    zomatoActivity2.isDeeplinkFlow = false;
                    zomatoActivity2.loginWithEmailData(new LoginData(this.activity.otpState.verificationUuid, otp), false);
                }
                LoginAnalytics loginAnalytics = LoginAnalytics.INSTANCE;
                ZomatoActivity zomatoActivity3 = this.activity;
                // A previous page of 88 reports login_page; any other value, including the
                // default, reports signup_page.
                int i = zomatoActivity3.previousPage;
                String str = "login_page";
                if (i != 88) {
                    str = "signup_page";
                }
                String str2 = zomatoActivity3.email;
                String str3 = zomatoActivity3.signupInput;
                LocationCacheManager.Companion companion = LocationCacheManager.Companion;
                Place place = companion.getPlace();
                // A missing place and a null id both become "", so the event never gets a null
                // place field; the type below is handled the same way.
                String placeId = place != null ? place.getPlaceId() : "";
                if (placeId == null) {
                    placeId = "";
                }
                Place place2 = companion.getPlace();
                String placeType = place2 != null ? place2.getPlaceType() : "";
                if (placeType == null) {
                    placeType = "";
                }
                // The last detail is always empty for this event.
                loginAnalytics.trackEvent("EmailManualOTPLoginTapped", str, placeId, placeType, str2, str3, "");
                this.activity.getAnalytics().trackEvent("tapped_login_continue");
            }
        }
    }
}
