/*
 * CountDownTimer that shows the remaining time as mm:ss in a timer label and in the resend button
 * on each tick. When it finishes, it resets the button to the resend text, enables the button and
 * the info text, colours the info text red and hides the timer label.
 */
package app.login2;

import android.os.CountDownTimer;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

import app.resources3.ResourceUtils;

public class OtpCountdownTimer extends CountDownTimer {
    public final ZTextView timerText;
    public final ZButton button;
    public final ZTextView infoText;

    public OtpCountdownTimer(ZomatoActivity activity, long millisInFuture, long countDownInterval, ZTextView timerText, ZButton button, ZTextView infoText) {
        super(millisInFuture, countDownInterval);
        this.timerText = timerText;
        this.button = button;
        this.infoText = infoText;
    }

    @Override
    public void onFinish() {
        button.setText(ResourceUtils.getString(R.string.resend_otp));
        button.setEnabled(true);
        infoText.setEnabled(true);
        infoText.setTextColor(ResourceUtils.getColor(R.color.sushi_red_500));
        timerText.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The cast happens before the integer division, so 74,900 ms left gives 74 seconds: the
        // value is truncated, not rounded.
        int millis = (int) millisUntilFinished / 1000;
        // Minutes and seconds below 10 are zero-padded, so 75 s gives 01:15.
        String timer = (millis / 60 < 10 ? "0" : "") + millis / 60 + ":" + (millis % 60 < 10 ? "0" : "") + millis % 60;
        timerText.setText(timer);
        button.setText(ResourceUtils.getFormattedVarargs(R.string.resend_otp_in, timer));
    }
}
