package com.library.zomato.ordering.data

import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import java.io.Serializable

/** One line of a bill popup: the item's name and cost, a note under it, and separators around it. */
class GenericPopupItem(
    val subtitle: TextAndColorObject?,
    val itemName: TextAndColorObject?,
    val displayCost: TextAndColorObject?,
    val shouldShowBottomSeparator: Boolean,
    val shouldShowTopSeparator: Boolean
) : Serializable
