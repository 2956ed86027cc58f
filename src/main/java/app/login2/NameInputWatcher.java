/*
 * Tracks the trimmed length of the name input in the activity's inputLength, and enables the
 * personal-details submit button once that length is above zero.
 */
package app.login2;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.zomato.login.ZomatoActivity;

public class NameInputWatcher implements TextWatcher {
    public final ZomatoActivity activity;

    public NameInputWatcher(ZomatoActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Trimming makes whitespace-only input count as length 0, so the button stays disabled.
        activity.inputLength = charSequence.toString().trim().length();
        activity.personalDetailsViewHolder.submitButton.setEnabled(activity.inputLength > 0);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

}
