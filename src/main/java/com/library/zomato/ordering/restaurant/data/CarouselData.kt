package com.library.zomato.ordering.restaurant.data

import java.io.Serializable

/** The restaurant page's media carousel. */
class CarouselData : Serializable
