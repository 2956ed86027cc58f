/*
 * Sends a toolbar back tap to the activity's goBack with the clicked view. Unlike the OTP back
 * handler, it clears no input first.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

public class ToolbarBackListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ToolbarBackListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack(v);
    }
}
