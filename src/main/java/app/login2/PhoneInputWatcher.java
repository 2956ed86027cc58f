/*
 * Keeps the activity's signupInput and inputLength in step with the phone input, both taken from
 * the trimmed text.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

public class PhoneInputWatcher implements TextWatcher {
    public final ZomatoActivity activity;

    public PhoneInputWatcher(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.inputLength = s.toString().trim().length();
        activity.signupInput = s.toString().trim();
        // The button turns on at 3 non-space characters: " 12 " keeps it off, while "123" turns it
        // on.
        activity.signupViewHolder.submitButton.setEnabled(activity.inputLength >= 3);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
