package com.application.zomato.newRestaurant.view

import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A restaurant's "know more" page, opened with the restaurant's id as an extra.
 * The screen's content is not written yet.
 */
class KnowMoreRestaurantActivity : ZBaseActivity()
