/*
 * Asks the cart helper to open the gold plan page with the given bottom-sheet init model,
 * unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment

class OpenGoldPlanCallback(private val cartView: CartView) : (GoldPlanBottomSheetFragment.InitModel) -> Unit {

    override fun invoke(it: GoldPlanBottomSheetFragment.InitModel) {
        cartView.getCartHelper().openGoldPlanPage(it)
    }
}
