package com.library.zomato.ordering.restaurant.data

import java.io.Serializable

/** Base of one item of a restaurant page section. */
open class BaseRestaurantSectionItemData : Serializable
