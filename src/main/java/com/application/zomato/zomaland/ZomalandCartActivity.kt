package com.application.zomato.zomaland

import com.application.zomato.zomaland.viewcontroller.CartActivity

/**
 * The event ticket cart, opened with the cart's action data as an extra ("extra"): the event
 * cart's page ([CartActivity]) for that event.
 */
class ZomalandCartActivity : CartActivity()
