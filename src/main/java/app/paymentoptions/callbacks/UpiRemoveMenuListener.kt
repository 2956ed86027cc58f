/*
 * Removes a saved UPI VPA when its popup menu item is picked. It builds a form carrying vpa_id,
 * marks the view model's genericAction as loading, and enqueues the removal call with
 * VpaRemoveCallback, which is given the view model so it can report the outcome.
 */
package app.paymentoptions.callbacks

import android.view.MenuItem

import okhttp3.FormBody

import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

import app.payment.network.FormBodyUtils
import app.payments.upi.common.PaymentsGlobals
import app.auth.social.ListUtils
import app.ui.paymentoption.PaymentOption

import androidx.appcompat.widget.PopupMenu

class UpiRemoveMenuListener(val activity: PaymentOptionsActivity, val state: PaymentOption) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_remove_upi_option) {
            val viewModel = activity.viewModel
            val vpaId = state.id
            val optionsViewModel = viewModel.repository
            val vpaIdText = vpaId.toString()
            val builder = FormBody.Builder()
            // The row's id is sent as text under the form field vpa_id.
            FormBodyUtils.addParam(builder, "vpa_id", vpaIdText)
            val request = builder.build()
            // Loading is set before the call is enqueued, so the UI shows progress before any
            // response arrives.
            optionsViewModel.mutableGenericAction.value = Resource.loading()
            PaymentsGlobals.service.removeUserVpa(request).enqueue(VpaRemoveCallback(optionsViewModel))
            ListUtils.trackSdkEvent("SDKPaymentOptionsRemoveVPATapped", state.id.toString())
        }
        // False is returned for every item, including the handled remove.
        return false
    }
}
