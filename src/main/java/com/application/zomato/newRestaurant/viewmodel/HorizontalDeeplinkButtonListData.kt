package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A restaurant section's row of link buttons under its title. */
class HorizontalDeeplinkButtonListData(
    val title: TextData? = null,
    val list: List<DeepLinkButtonData>? = null
) : UniversalRvData
