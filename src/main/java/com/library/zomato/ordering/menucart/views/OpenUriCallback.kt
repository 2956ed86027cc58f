package com.library.zomato.ordering.menucart.views

import android.net.Uri
import app.menucart.callbacks.CartView

/**
 * Opens the uri through the cart helper.
 */
class OpenUriCallback(private val cartView: CartView) : (Uri) -> Unit {

    override fun invoke(it: Uri) {
        cartView.cartHelper.openUri(it)
    }
}
