/*
 * Wraps an existing RestaurantHomeVHData so it can sit in a universal recycler list as a
 * UniversalRvData item.
 */
package com.application.zomato.zomaland.rvdata

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PopUpResRvData(val data: RestaurantHomeVHData): UniversalRvData
