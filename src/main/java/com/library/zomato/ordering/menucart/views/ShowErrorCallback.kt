/*
 * Shows an error from a code and optional message; a null message becomes empty.
 */
package com.library.zomato.ordering.menucart.views


class ShowErrorCallback(private val cartView: CartView) : (Pair<Int, String?>) -> Unit {

    override fun invoke(pair: Pair<Int, String?>) {
        cartView.showError(pair.first, pair.second.orEmpty())
    }
}
