package com.library.zomato.ordering.restaurant.data

import java.io.Serializable

/** The header of a restaurant page section. */
class RestaurantSectionHeader : Serializable
