/*
 * Keeps the confirm button enabled only while the OTP field holds non-blank text, checking the
 * fragment's field after every edit.
 */
package ab.a.j.holder;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Observes changes in the input text
 */
public class OtpTextWatcher implements TextWatcher {
    public final LinkWalletOtpFragment fragment;
    public OtpTextWatcher(LinkWalletOtpFragment linkWalletOtpFragment) {
        fragment = linkWalletOtpFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s; three spaces trim to length 0 and disable the button.
        if (fragment.otpInput.getEditText().getText().toString().trim().length() > 0) {
            fragment.confirmButton.setClickable(true);
            fragment.confirmButton.setEnabled(true);
        } else {
            fragment.confirmButton.setClickable(false);
            fragment.confirmButton.setEnabled(false);
        }
    }
}
