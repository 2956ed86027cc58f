package com.library.zomato.ordering.order.address.ui

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The user's saved addresses.
 * The screen's content is not written yet.
 */
class UserAddressesActivity : ZBaseActivity()
