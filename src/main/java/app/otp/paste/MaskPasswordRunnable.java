/*
 * Switches the stored input field to password-style masking when run.
 */
package app.otp.paste;

import android.text.method.PasswordTransformationMethod;

import payments.zomato.atoms.PaymentsOtpEditText;
import payments.zomato.baseui.molecules.inputfields.PaymentsTextInputEditText;

/**
 * Runnable that masks the text of the given input field.
 */
public class MaskPasswordRunnable implements Runnable {
    public final PaymentsTextInputEditText editText;

    /**
     * The otpEditText argument is not kept; only editText is used.
     */
    public MaskPasswordRunnable(PaymentsOtpEditText otpEditText, PaymentsTextInputEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
