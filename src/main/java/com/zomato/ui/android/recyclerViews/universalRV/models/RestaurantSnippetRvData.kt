package com.zomato.ui.android.recyclerViews.universalRV.models

import app.snippet.restaurant.RestaurantSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A restaurant row's display values as an item of a universal list. */
class RestaurantSnippetRvData : RestaurantSnippetData(), UniversalRvData
