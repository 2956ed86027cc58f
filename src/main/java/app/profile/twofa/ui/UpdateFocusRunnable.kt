package app.profile.twofa.ui

import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment

import app.resources3.KeyboardPaddingHelper

/**
 * Shows the keyboard for the update-contact fragment's input field.
 */
class UpdateFocusRunnable(private val fragment: UpdateContact2FAFragment) : Runnable {
    override fun run() {
        // Runs as a posted task; a null binding is passed on as null.
        KeyboardPaddingHelper.showKeyboard(fragment.binding?.inputField)
    }
}
