/*
 * Handles a full code entered on the switch-deeplink screen by hiding the keyboard and enabling
 * that screen's primary button; the code itself is not read here.
 */
package app.login2;

import app.resources3.KeyboardPaddingHelper;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.views.customViews.CustomOtpEditText;

public class OtpCompletionEnableListener implements CustomOtpEditText.OtpListener {
    public final ZomatoActivity activity;

    public OtpCompletionEnableListener(ZomatoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onOtpEntered(String str) {
        KeyboardPaddingHelper.hideKeyboard(this.activity);
        this.activity.switchDeeplinkViewHolder.primaryButton.setEnabled(true);
    }
}
