/*
 * Starts OTP sending from a click that ClickListenerBase delivers through onDebouncedClick. It
 * then records the tap against the activity's sourceKey.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import app.ui.click.ClickListenerBase;

public class SendOtpClickHandler extends ClickListenerBase {
    public final ZomatoActivity activity;

    public SendOtpClickHandler(ZomatoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.sendOtp();
        LoginAnalytics.INSTANCE.trackFeatureTapped("send_otp", activity.sourceKey);
    }
}
