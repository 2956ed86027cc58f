/*
 * Handles a continue tap by asking the activity for a fresh login hash for its stored phone
 * number. A MobileOtpResendCallback bound to the holder's primary button receives the result.
 */
package app.login2;

import android.text.TextUtils;
import android.view.View;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.atomiclib.atom.ZButton;

public class ContinueClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ContinueClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public void onClick(View view) {
        ZomatoActivity zomatoActivity = this.activity;
        // Does nothing until an OTP state exists and a phone number is set; TextUtils.isEmpty
        // treats null and "" alike.
        if (zomatoActivity.otpState != null && !TextUtils.isEmpty(zomatoActivity.phoneNumber)) {
            ZButton zButton = zomatoActivity.switchDeeplinkViewHolder.primaryButton;
            zomatoActivity.fetchLoginHash(zomatoActivity.phoneNumber, new MobileOtpResendCallback(zomatoActivity, zButton));
        }
    }
}
