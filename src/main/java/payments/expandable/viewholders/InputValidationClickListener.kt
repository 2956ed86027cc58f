/*
 * Checks the input field when submit is tapped. Non-empty text that matches the option's regex
 * hides the error and notifies the listener. Any other non-empty text shows the error.
 */
package payments.expandable.viewholders

import android.text.Editable
import android.text.TextUtils
import android.view.View

import java.util.regex.Pattern

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

internal class InputValidationClickListener(
    private val holder: ExpandableOptionViewHolder,
    private val option: ExpandablePaymentOption,
    private val listener: ExpandableOptionViewHolder.OnOptionActionListener?
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        var editable: Editable? = holder.inputField.text

        // Empty input sets editable to null, so the click does nothing and the error state stays
        // unchanged.
        if (TextUtils.isEmpty(holder.inputField.text)) {
            editable = null
        }
        editable?.let {
            val regex = option.regex
            // find() accepts a match anywhere in the text, so regex "\d{4}" accepts "ab1234". A
            // null regex always counts as a failure.
            if (regex != null && Pattern.compile(regex).matcher(editable.toString()).find()) {
                holder.run {
                    option.showErrorMessage = false
                    (errorContainer.value as View).visibility = View.GONE
                }
                listener?.onOptionAction(option)
            } else {
                holder.run {
                    option.showErrorMessage = true
                    (errorContainer.value as View).visibility = View.VISIBLE
                }
            }
        }
    }
}
