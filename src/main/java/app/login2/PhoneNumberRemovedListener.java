/*
 * Logs an analytics event with the cleared value whenever the phone field's clear action fires.
 * Its plain onClick does nothing.
 */
package app.login2;

import android.view.View;

import com.application.zomato.login.ZomatoActivity;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class PhoneNumberRemovedListener implements ZEditTextFinal.ClearTextListener {
    public final ZomatoActivity activity;

    public PhoneNumberRemovedListener(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextCleared(String value) {
        activity.getAnalytics().trackEventWithDetails("PhoneNoRemovedClick", value, "app_login", "");
    }

    /**
     * Required by ClearTextListener; clicks reaching this listener are ignored.
     */
    @Override
    public void onClick(View v) {

    }
}
