package com.library.zomato.ordering.menucart.views

import app.menucart.offers.snackbar.CheckoutView
import app.ui.base.BaseActivity

/**
 * Host of the menu and cart screens; it holds their shared view model, which refresh actions
 * reach through it. The menu page's own content (the P09 menu-cart screens) is not written yet.
 */
open class MenuCartActivity : BaseActivity() {

    var viewModel: CheckoutView? = null

    /** Tag of the cart page this host adds; the menu page reads it as its page title for tracking. */
    var cartFragmentTag: String? = null
}
