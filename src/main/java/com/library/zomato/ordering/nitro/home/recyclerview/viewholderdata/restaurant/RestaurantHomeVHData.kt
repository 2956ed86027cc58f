package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

/** A restaurant row's data on a home list; PopUpResRvData carries it whole. */
open class RestaurantHomeVHData
