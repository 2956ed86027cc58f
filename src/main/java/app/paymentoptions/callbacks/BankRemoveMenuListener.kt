/*
 * Handles the remove item in a saved bank's popup menu by sending a remove request through the
 * shared view model and logging an analytics event. The option's type picks the payment-method
 * label sent to the server, and the result comes back on the view model's cardAction LiveData.
 */
package app.paymentoptions.callbacks

import android.view.MenuItem

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

import app.auth.social.ListUtils
import app.ui.paymentoption.PaymentOption

import androidx.appcompat.widget.PopupMenu

class BankRemoveMenuListener(val activity: PaymentOptionsActivity, val state: PaymentOption) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.renamedaction_remove_bank) {
            val optionType = state.optionType
            // Only BANK and BANK_TRANSFER send a request; any other option type leaves the click
            // as a no-op.
            when (optionType) {
                PaymentOptionType.BANK -> {
                    val viewModel = activity.viewModel
                    val cardId = state.id
                    // performCardAction posts loading to cardAction and then the server's success
                    // or error, so observers of cardAction see the removal progress.
                    viewModel.repository.performCardAction(viewModel.buildRequest(cardId.toString(), "netbanking", "remove"))
                    ListUtils.trackSdkEvent("SDKPaymentOptionsRemoveBankTapped", state.id.toString(), "netbanking")
                }
                PaymentOptionType.BANK_TRANSFER -> {
                    val viewModel = activity.viewModel
                    val cardId = state.id
                    // This is the same remove flow as the netbanking branch, but the request and
                    // the event both carry "bank_transfer" so the server and analytics tell the
                    // two apart.
                    viewModel.repository.performCardAction(viewModel.buildRequest(cardId.toString(), "bank_transfer", "remove"))
                    ListUtils.trackSdkEvent("SDKPaymentOptionsRemoveBankTapped", state.id.toString(), "bank_transfer")
                }
                else -> {}
            }
        }
        // False is returned even after a request is sent, so the click is reported as not
        // consumed.
        return false
    }

}
