/*
 * Has no JSON key annotations, unlike the other classes. It holds the default tab and item
 * positions and the selected and unselected title colours, all nullable.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SchedulingItemConfig(
        val defaultTabPosition: Int?,
        val defaultItemPosition: Int?,
        val selectedTitleColor: ColorData?,
        val unselectedTitleColor: ColorData?) : Serializable
