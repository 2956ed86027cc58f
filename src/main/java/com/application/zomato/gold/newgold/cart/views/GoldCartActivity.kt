package com.application.zomato.gold.newgold.cart.views

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The membership cart: the chosen plan, its amount and any extra parameters come as extras.
 * The screen's content is not written yet.
 */
class GoldCartActivity : ZBaseActivity()
