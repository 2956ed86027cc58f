package com.library.zomato.ordering.restaurant.data

import java.io.Serializable

/** The footer of a restaurant page section. */
class RestaurantSectionFooter : Serializable
