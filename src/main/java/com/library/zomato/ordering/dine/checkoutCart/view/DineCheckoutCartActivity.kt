package com.library.zomato.ordering.dine.checkoutCart.view

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The dine-in checkout cart, opened with its init model as an extra.
 * The screen's content is not written yet.
 */
class DineCheckoutCartActivity : ZBaseActivity()
