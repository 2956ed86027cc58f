/*
 * Shows a dialog with link from an int and two optional strings, turning a missing string into an
 * empty one.
 */
package com.library.zomato.ordering.menucart.views


class ShowDialogWithLinkCallback(private val cartView: CartView) : (Triple<Int, String?, String?>) -> Unit {

    override fun invoke(triple: Triple<Int, String?, String?>) {
        cartView.showDialogWithLink(triple.first, triple.second.orEmpty(), triple.third.orEmpty())
    }
}
