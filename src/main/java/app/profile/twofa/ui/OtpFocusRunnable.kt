package app.profile.twofa.ui

import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment

import app.resources3.KeyboardPaddingHelper

/**
 * Shows the keyboard for the OTP fragment's input field.
 */
class OtpFocusRunnable(private val fragment: Otp2FAFragment) : Runnable {
    /**
     * Runs as a posted task; a null binding is passed on as null.
     */
    override fun run() {
        KeyboardPaddingHelper.showKeyboard(fragment.binding?.otpEditText)
    }
}
