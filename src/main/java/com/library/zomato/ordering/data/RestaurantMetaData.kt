package com.library.zomato.ordering.data

import java.io.Serializable

/** Metadata of a restaurant page (master API and restaurant tab). */
class RestaurantMetaData : Serializable
