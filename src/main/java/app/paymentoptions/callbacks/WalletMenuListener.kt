/*
 * Handles a saved wallet's popup menu: recharge opens one of three screens depending on the wallet
 * type, and remove posts a wallet_id form and reports through WalletRemoveCallback into the view
 * model's removeWallet LiveData. The recharge screens are started for a result with different
 * request codes, so the activity can tell which flow returned. The row's optionObject must be a
 * ZWallet that is also Serializable, or the casts below throw.
 */
package app.paymentoptions.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartActivity

import java.io.Serializable

import okhttp3.FormBody

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.wallets.ZWallet

import app.payment.network.FormBodyUtils
import app.payments.upi.common.PaymentsGlobals
import app.auth.social.ListUtils
import app.ui.paymentoption.PaymentOption

import androidx.appcompat.widget.PopupMenu

class WalletMenuListener(val activity: PaymentOptionsActivity, val state: PaymentOption) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
         when (item.itemId) {
             R.id.renamedaction_recharge_wallet -> {
                 ListUtils.trackSdkEvent("SDKPaymentOptionsRechargeWalletTapped", state.id.toString())
                 val bundle = Bundle()
                 // Every recharge screen gets the same bundle with this flag and the wallet, and
                 // the PPI branch adds its own keys.
                 bundle.putBoolean("ExternalWalletRechargeFragment", true)
                 bundle.putSerializable("wallet", state.optionObject as Serializable)
                 when {
                     "topup_wallet".equals((state.optionObject as ZWallet).type, ignoreCase = true) -> {
                         val i = Intent(activity, TopUpWalletActivity::class.java)
                         i.putExtras(bundle)
                         activity.startActivityForResult(i, 4)
                     }
                     "ppi_wallet".equals((state.optionObject as ZWallet).type, ignoreCase = true) -> {
                         // The PPI flow starts only when the app config is present; otherwise
                         // nothing opens and an exception is logged without being thrown.
                         if (PaymentsGlobals.getAppConfig() != null) {
                             // The null argument is passed to createIntent as it stands, and the
                             // bundle is attached afterwards with putExtras.
                             val intent = EvlaVikCartActivity.createIntent(activity, null)
                             // The source string comes from the activity's page type, so the
                             // recharge screen knows which page opened it.
                             bundle.putString("source",
                                 PaymentOptionsActivity.toSourceString(
                                     activity.pageType
                                 ))
                             bundle.putString("ppi_wallet_flow_type", "ppi_wallet_manage_payment_method_recharge_flow")
                             intent.putExtras(bundle)
                             activity.startActivityForResult(intent, 9)
                         }
                         else {
                             ListUtils.logException(Exception("PPI Wallet Recharge flow intent is null"), "ppi_wallet_manage_recharge_flow")
                         }
                     }
                     else -> {
                         // Any other wallet type, or a null type, falls through to this generic
                         // container screen.
                         val i = Intent(activity, PaymentsFragmentContainerActivity::class.java)
                         i.putExtras(bundle)
                         activity.startActivityForResult(i, 5)
                     }
                 }
            }
             R.id.renamedaction_remove_wallet -> {
                 val viewModel = activity.viewModel
                 val walletId = state.id
                 val optionsViewModel = viewModel.repository
                 val walletIdText = walletId.toString()
                 val builder = FormBody.Builder()
                 FormBodyUtils.addParam(builder, "wallet_id", walletIdText)
                 val request = builder.build()
                 // Loading is set before the call is enqueued, so observers see progress before
                 // WalletRemoveCallback reports the result.
                 optionsViewModel.mutableRemoveWallet.value = Resource.loading()
                 PaymentsGlobals.service.removeWallet(request).enqueue(WalletRemoveCallback(optionsViewModel))
                 ListUtils.trackSdkEvent("SDKPaymentOptionsRemoveWalletTapped", state.id.toString())
             }
        }
        // False is returned for every item, so the menu click is never reported as consumed.
        return false
    }

}
