/*
 * Sends the OTP request when the keyboard's Done action or an Enter key event arrives, and logs a
 * send_otp feature tap.
 */
package app.login2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.application.zomato.login.ZomatoActivity;

public class OtpEditorActionListener implements TextView.OnEditorActionListener {
    public final ZomatoActivity activity;

    public OtpEditorActionListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            activity.sendOtp();
            LoginAnalytics.INSTANCE.trackFeatureTapped("send_otp", activity.sourceKey);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
