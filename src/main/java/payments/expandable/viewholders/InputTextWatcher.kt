/*
 * Keeps the model in step with typing: after each edit, the field's text is saved to the option,
 * and any shown validation error is hidden and cleared.
 */
package payments.expandable.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

internal class InputTextWatcher(
    private val holder: ExpandableOptionViewHolder,
    private val option: ExpandablePaymentOption
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
    override fun afterTextChanged(editable: Editable) {
        option.inputText = editable.toString()
        holder.run {
            // Editing clears the error, so it shows again only after the next failed submit.
            option.showErrorMessage = false
            (errorContainer.value as View).visibility = View.GONE
        }
    }
}
