/*
 * Saves the given special-instructions text through the cart view model, always passing false as
 * the second argument.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView

class SaveSpecialInstructionsCallback(private val cartView: CartView) : (String) -> Unit {

    override fun invoke(result: String) {
        cartView.getCartViewModel()?.saveSpecialInstructions(
            result,
            false
        )
    }
}
