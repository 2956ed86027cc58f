package app.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem

/** A customisation option picked or dropped: the item, its group, the price's currency and placement, and its selection. */
data class ChooseItemInfo(
    val item: ZMenuItem,
    val group: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean,
    val isSelected: Boolean
)
