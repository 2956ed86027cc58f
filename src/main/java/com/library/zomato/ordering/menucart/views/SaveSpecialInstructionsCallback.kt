package com.library.zomato.ordering.menucart.views

import app.menucart.callbacks.CartView

/**
 * Saves the instructions text with the flag false. Skipped without a view model.
 */
class SaveSpecialInstructionsCallback(private val cartView: CartView) : (String) -> Unit {

    override fun invoke(result: String) {
        cartView.cartViewModel?.saveSpecialInstructions(
            result,
            false
        )
    }
}
