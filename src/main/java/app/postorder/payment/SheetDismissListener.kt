/*
 * Dismisses the bottom sheet when the done action of the payment success view is clicked.
 */
package app.postorder.payment

import app.menu.filter.PaySuccessViewHolder
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet

class SheetDismissListener(val sheet: PostOrderPaymentBottomSheet) : PaySuccessViewHolder.PaySuccessInteraction {
    override fun onDoneClicked() {
        sheet.dismiss()
    }
}
