/*
 * Keeps the activity's email field in step with the email input, and enables the submit button
 * only while the text has non-whitespace characters.
 */
package app.login2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

public class InputTextWatcher implements TextWatcher {
    public final ZomatoActivity activity;

    public InputTextWatcher(ZomatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.email = charSequence.toString();
        // The stored email is untrimmed; trimming only feeds the check, so "  " is saved yet
        // leaves the button disabled.
        activity.emailLoginViewHolder.submitButton.setEnabled(!TextUtils.isEmpty(activity.email.trim()));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
