package com.library.zomato.ordering.data

import java.io.Serializable

/** One tab of the restaurant tab's page. */
class RestaurantTabData : Serializable
