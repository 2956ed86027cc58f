package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The table-booking row of the restaurant page's section list; its click starts table booking. */
class TableBookingItemRendererData : UniversalRvData
