package com.library.zomato.ordering.crystalrevolutionNew.view

import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A failed or pending payment of the order comes with the action to take: paying again with a
 * method of the user's choice opens the post-order payment page (PaymentMethodHandler); any other
 * action runs.
 */
class PaymentFailedHandler(private val fragment: CrystalFragmentV2) : (ActionItemData?) -> Unit {
    override fun invoke(value: ActionItemData?) {
        if (value?.actionData is NextPageDataSelectPaymentMethod) {
            PaymentMethodHandler(fragment).invoke(value)
        } else {
            fragment.handleActionClick(value)
        }
    }
}
