/*
 * Shows the soft keyboard and the help hint when the amount field gains focus, and clears the hint
 * when it loses focus. The keyboard is opened only if it is not already visible, because
 * toggleSoftInput would otherwise close it. Nothing happens for a null view.
 */
package app.wallet.cart.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikCartInputTypeData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

public class InputFocusChangeListener(public final val inputField: InputFieldViewHolder, public final val inputTypeData: EvlaVikCartInputTypeData) : View.OnFocusChangeListener {

    override fun onFocusChange(localView: View?, hasFocus: Boolean) {
        // The hint starts empty, so a missing helpText still replaces any previous hint with an
        // empty one.
        var hint: String = ""
        if (localView != null) {
            if (hasFocus) {
                if (!ViewUtils.isKeyboardVisible(this.inputField.textInputField.getRootView())) {
                    val context: Context? = this.inputField.textInputField.getContext()
                    val systemService = if (context != null) {
                        context.getSystemService("input_method")
                    } else {
                        null
                    }
                    // The service lookup yields null when there is no context, and the safe cast
                    // then skips the keyboard step.
                    val inputMethodManager = systemService as? InputMethodManager
                    if (inputMethodManager != null) {
                        inputMethodManager.toggleSoftInput(2, 0)
                    }
                }
                val editTextData: InputTextData? = this.inputTypeData.inputTextData
                if (editTextData != null) {
                    val helpText = editTextData.helpText?.text
                    if (helpText != null) {
                        hint = helpText
                    }
                }
                this.inputField.textInputField.editText.setHint(hint)
            } else {
                // Losing focus always empties the hint, whatever the data holds.
                this.inputField.textInputField.editText.setHint("")
            }
        }
    }
}
