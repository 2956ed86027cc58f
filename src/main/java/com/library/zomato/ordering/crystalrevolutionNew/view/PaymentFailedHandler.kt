package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A failed payment of the order comes with the action to take (retry, change method): it runs.
 */
class PaymentFailedHandler(private val fragment: CrystalFragmentV2) : (ActionItemData?) -> Unit {
    override fun invoke(value: ActionItemData?) {
        fragment.handleActionClick(value)
    }
}
