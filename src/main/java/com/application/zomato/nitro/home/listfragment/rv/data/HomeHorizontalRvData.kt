package com.application.zomato.nitro.home.listfragment.rv.data

import com.zomato.restaurantkit.newRestaurant.models.kt.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal row of restaurant tiles. */
class HomeHorizontalRvData(items: List<UniversalRvData>, type: Int) : HorizontalRvData(items, type)
