/*
 * Reports the out-of-stock dialog's positive or negative choice to the cart view model, then
 * dismisses the dialog.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import app.ui.dialog.AlertDialogBuilder
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData

class NonAvailableDialogListener(val host: CartView, val dialogData: CartNonAvailableDialogData) : AlertDialogBuilder.DialogActionListener {
    override fun onPositiveClick(zCustomDialog: AlertDialogBuilder) {
        // The boolean marks which button was pressed; a missing button text is sent as an empty
        // string.
        host.getCartViewModel()?.handleOutOfStockDialogClick(dialogData.resId,
                dialogData.code, dialogData.itemsNotAvailable, true,  dialogData.positiveButtonText ?: "")
        // Dismissal happens even when the host has no view model.
        zCustomDialog.dismiss()
    }
    override fun onNegativeClick(zCustomDialog: AlertDialogBuilder) {
        host.getCartViewModel()?.handleOutOfStockDialogClick(dialogData.resId,
                dialogData.code, dialogData.itemsNotAvailable, false,  dialogData.negativeButtonText ?: "")
        zCustomDialog.dismiss()
    }
}
