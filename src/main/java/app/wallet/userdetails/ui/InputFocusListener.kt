/*
 * Reacts to focus changes on a wallet input field. On gaining focus it logs a tap event, lets the
 * holder prepare focus and shows the help text as the hint. On losing focus it clears the hint.
 */
package app.wallet.userdetails.ui

import android.view.View
import app.tracking.analytics.AnalyticsTracker
import app.ui.utils.extensions.trackOnEvent
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

class InputFocusListener(private val viewHolder: WalletInputViewHolder,
                         private val inputData: ZInputTypeData
): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v?.let {
            if (hasFocus){
                // Reads the holder's current inputData, not the constructor's inputData. The event
                // therefore carries whatever the holder last bound, and a null id is sent as an
                // empty string.
                viewHolder.inputData?.inputTextData?.let {
                    AnalyticsTracker.instance.trackOnEvent(
                        it,
                        "tap",
                        mapOf(Pair("var1", it.id ?: ""))
                    )
                }
                viewHolder.prepareFocus()
                viewHolder.textInputField.editText?.hint = inputData.inputTextData?.helpText?.text ?: ""
            } else {
                viewHolder.textInputField.editText?.hint = ""
            }
        }
    }
}
