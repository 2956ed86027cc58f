/*
 * CountDownTimer that writes the remaining time, formatted by the activity, into the resend button
 * on each tick. When it finishes, it restores the plain resend text and enables the button.
 */
package app.login2;

import android.os.CountDownTimer;

import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.atomiclib.atom.ZButton;

import app.resources3.ResourceUtils;

public class ResendOtpTimer extends CountDownTimer {
    public final ZButton button;
    public final ZomatoActivity activity;

    public ResendOtpTimer(ZomatoActivity activity, long millisInFuture, long countDownInterval, ZButton button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText(ResourceUtils.getString(R.string.resend_otp));
        button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining milliseconds become whole seconds before formatting, so 9,999 ms left passes
        // 9.
        button.setText(ResourceUtils.getFormattedVarargs(R.string.resend_otp_in, activity.formatTimer((int) millisUntilFinished / 1000)));
    }
}
