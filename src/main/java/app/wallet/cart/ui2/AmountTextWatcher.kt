/*
 * Reformats the amount field on every keystroke and keeps the holder's data in step with it. The
 * typed text is stripped of its prefix and formatted, then written back through setTextAndCursor,
 * which detaches this watcher while it sets the text. After that the amount is parsed from the
 * stored text, validated, and the holder's listener is told.
 */
package app.wallet.cart.ui2

import android.text.Editable
import android.text.TextWatcher
import wallet.prepaid.ui.WalletUiHelper
import com.zomato.ui.atomiclib.utils.formatDecimal
import java.math.BigDecimal

public class AmountTextWatcher(public final val holder: InputFieldViewHolder) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text: String = s.toString()

        try {
            val prefix = this.holder.inputTypeData?.prefix
            val input = WalletUiHelper.cleanAmount(prefix, text)
            val formattedValue = BigDecimal(input).formatDecimal(WalletUiHelper.amountFormat)
            // More than six digits: restore the previous text
            if ((input.length) > 6) {
                val amountString: String? = this.holder.inputTypeData?.text ?: this.holder.inputTypeData?.prefix
                this.holder.setTextAndCursor(amountString ?: "₹", false, start)
                return
            }
            this.holder.setTextAndCursor(prefix + formattedValue)
        } catch (e: NumberFormatException) {
            if (text.isEmpty()) {
                this.holder.setTextAndCursor(this.holder.inputTypeData?.prefix ?: "₹")
            } else {
                this.holder.setTextAndCursor(text)
            }
        }

        val inputTypeData = this.holder.inputTypeData
        if (inputTypeData != null) {
            // The amount is read from inputTypeData.text, which setTextAndCursor has just updated,
            // not from the raw keystroke.
            inputTypeData.amount = WalletUiHelper.parseAmount(inputTypeData.prefix, inputTypeData.text)
            this.holder.validateAmount(inputTypeData)
            val listener = this.holder.listener
            if (listener != null) {
                listener.onInputChanged()
            }
        }
    }
}
