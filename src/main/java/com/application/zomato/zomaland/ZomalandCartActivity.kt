package com.application.zomato.zomaland

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The event ticket cart, opened with the cart's action data as an extra.
 * The screen's content is not written yet.
 */
class ZomalandCartActivity : ZBaseActivity()
