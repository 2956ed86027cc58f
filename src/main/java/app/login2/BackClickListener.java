/*
 * Handles a back tap by clearing the OTP typed into the switch-deeplink holder, then handing the
 * tapped view to the activity's goBack.
 */
package app.login2;

import android.view.View;
import com.application.zomato.login.ZomatoActivity;

public class BackClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public BackClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.switchDeeplinkViewHolder.otpEditText.clearText();
        this.activity.goBack(view);
    }
}
