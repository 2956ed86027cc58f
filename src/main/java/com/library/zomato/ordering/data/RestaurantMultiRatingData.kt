package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * One of a restaurant's ratings (delivery or dining) as its rating row keeps it. Nothing built reads
 * its fields yet, so it has none.
 */
class RestaurantMultiRatingData : Serializable
