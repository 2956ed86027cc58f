/*
 * Hides the keyboard once the OTP field reports a full code; the code itself is ignored and no
 * button changes.
 */
package app.login2;

import app.resources3.KeyboardPaddingHelper;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.views.customViews.CustomOtpEditText;

public class OtpCompletionListener implements CustomOtpEditText.OtpListener {
    public final ZomatoActivity activity;

    public OtpCompletionListener(ZomatoActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onOtpEntered(String str) {
        KeyboardPaddingHelper.hideKeyboard(this.activity);
    }
}
