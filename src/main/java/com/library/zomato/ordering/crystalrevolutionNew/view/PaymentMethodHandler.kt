/*
 * For select-payment-method actions, writes the viewModel's cart id onto the action data. It then
 * opens PostOrderPaymentActivity for a result, passing that data as extra_data. Any other action
 * type or null data does nothing.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.content.Intent
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PaymentMethodHandler(private val fragment: CrystalFragmentV2): (ActionItemData?) -> Unit {
    override fun invoke(data: ActionItemData?) {
        fragment.apply {
            val actionData = data?.actionData
            if(data!=null && actionData is NextPageDataSelectPaymentMethod) {
                val payableAmount = actionData.amount
                // tabId is set before the amount and lifecycle checks, so it changes even when
                // nothing is launched.
                actionData.tabId = viewModel?.getCartId()
                // A null amount stops the launch.
                payableAmount?.toDouble()?.let {
                    // The launch happens only while the fragment is attached and its activity is
                    // alive.
                    if (isAdded && activity?.isFinishing != true && activity?.isDestroyed != true) {
                        activity?.also {
                            val intent = Intent(it, PostOrderPaymentActivity::class.java)
                            intent.putExtra(
                                "extra_data",
                                actionData
                            )
                            // Started from the activity, not the fragment, so request code 4444 is
                            // delivered to the activity's onActivityResult.
                            it.startActivityForResult(
                                intent,
                                4444
                            )
                        }
                    }
                }
            }
        }
    }
}
