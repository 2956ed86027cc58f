package com.library.zomato.ordering.restaurant.data

import java.io.Serializable

/**
 * What the restaurant header hands on with a tap on its timings (TimingsClickableSpan passes it to
 * the row listener). No caller reads a member of it yet.
 */
class RestaurantHeaderExtraData : Serializable
