/*
 * Hands a URI unchanged to the cart helper's openUri.
 */
package com.library.zomato.ordering.menucart.views

import android.net.Uri

class OpenUriCallback(private val cartView: CartView) : (Uri) -> Unit {

    override fun invoke(it: Uri) {
        cartView.getCartHelper().openUri(it)
    }
}
