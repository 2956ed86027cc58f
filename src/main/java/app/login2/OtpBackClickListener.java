/*
 * Handles back from the OTP page. It clears any digits already typed into the activity's OTP field
 * and then calls goBack, so the field starts empty if the page is shown again. It depends on
 * activity.otpViewHolder being non-null.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.views.customViews.CustomOtpEditText;

public class OtpBackClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public OtpBackClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomOtpEditText otpEditText = activity.otpViewHolder.otpEditText;
        otpEditText.clearText();
        activity.goBack(v);
    }
}
