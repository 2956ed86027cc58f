package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One dish-type tag of the menu search (a diet mark's label such as veg or egg). */
class DishTypeTagData(val tagData: TagData?) : UniversalRvData

/** The row of dish-type tags the menu search shows, one [DishTypeTagData] each. */
class DishTypeTagRailData(val items: List<UniversalRvData>) : UniversalRvData
