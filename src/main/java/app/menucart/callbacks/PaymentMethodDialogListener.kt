/*
 * Handles the dialog shown when a payment method does not apply. Accepting switches to the
 * suggested method, and declining triggers the change-payment next action.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.ui.dialog.AlertDialogBuilder
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType

class PaymentMethodDialogListener(val host: CartView, val paymentDialogData: CartPaymentMethodNotApplicableDialogData) : AlertDialogBuilder.DialogActionListener {
    override fun onPositiveClick(zCustomDialog: AlertDialogBuilder) {
        // Without a suggested method, accepting only dismisses the dialog.
        paymentDialogData.paymentMethodModel?.let {
            host.getCartViewModel()?.apply {
                cartRepo.paymentDataProvider.setPaymentInstrument(it)
                // Switching instruments this way also clears any voucher held by the repo.
                cartRepo.clearVoucher()
            }
        }
        zCustomDialog.dismiss()
    }
    override fun onNegativeClick(zCustomDialog: AlertDialogBuilder) {
        host.getCartViewModel()?.handleNextAction(NextActionType.CHANGE_PAYMENT)
        zCustomDialog.dismiss()
    }
}
