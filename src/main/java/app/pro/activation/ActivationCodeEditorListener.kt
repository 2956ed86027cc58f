/*
 * Lets the keyboard's Done or Next action submit the activation code by clicking the sheet's
 * submit button, then hides the soft keyboard.
 */
package app.pro.activation

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import app.resources3.KeyboardPaddingHelper

import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet

class ActivationCodeEditorListener(
    val sheet: ProActivationCodeBottomSheet,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            sheet.submitButton?.performClick()
            KeyboardPaddingHelper.hideSoftInput(sheet.context, sheet.inputField?.editText)
            // Returning true marks the action as consumed; other action ids return false, so the
            // default handling runs.
            return true
        }

        return false
    }
}
