/*
 * A tap focuses the tapped view first and then toggles the soft keyboard, so input goes to that
 * view.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;

import app.resources3.KeyboardPaddingHelper;

public class ShowKeyboardClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ShowKeyboardClickListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.requestFocus();
        KeyboardPaddingHelper.toggleKeyboard(activity);
    }
}
