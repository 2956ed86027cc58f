/*
 * Handles taps on the activation sheet's submit button: it reads the typed code, ignores blank
 * input, records a tracking event, then shows the progress bar, hides the message view and asks
 * the sheet to check the code.
 */
package app.pro.activation

import android.view.View

import com.application.zomato.pro.common.ProTrackingHelper
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData

class ActivationCodeClickListener constructor(
    val sheet: ProActivationCodeBottomSheet,
    val data: ProApplyActivationCodeActionData,
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.isClickable = false
        val code = sheet.inputField?.editText?.text.toString()

        // isBlank also covers empty and whitespace-only text, and the button is made clickable
        // again so the user can retry.
        if (code.isEmpty() || code.isBlank()) {
            view.isClickable = true
            return
        }

        view.isClickable = true
        ProTrackingHelper.trackActivationSheetButtonTap(data, code)

        sheet.progressBar?.visibility = View.VISIBLE
        sheet.messageView?.visibility = View.INVISIBLE

        sheet.checkActivationCode(code)
    }
}
