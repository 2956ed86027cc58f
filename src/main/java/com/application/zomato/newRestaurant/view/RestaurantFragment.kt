package com.application.zomato.newRestaurant.view

import com.zomato.ui.android.baseClasses.BaseFragment

/**
 * The restaurant tab's section page, as a restaurant page's host hands it out
 * (RestaurantCallbacks.restaurantFragment). The first commit names no member of it and nothing
 * creates it.
 */
open class RestaurantFragment : BaseFragment()
