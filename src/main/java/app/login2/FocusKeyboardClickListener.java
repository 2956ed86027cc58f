/*
 * A tap gives the tapped view focus and then toggles the soft keyboard, so typing goes into that
 * view.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

import app.resources3.KeyboardPaddingHelper;

public class FocusKeyboardClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public FocusKeyboardClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.requestFocus();
        KeyboardPaddingHelper.toggleKeyboard(activity);
    }
}
