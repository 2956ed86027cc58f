/*
 * Wraps a ZMenuItem as a MenuItemData for a recommendation entry. Some base arguments are fixed:
 * false in two places, an empty string and null. The parent menu name falls back to "" when
 * missing, and the parent menu id and category id come from the item.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.TagData

/**
 * menuItemForWhichItIsRecommended stays only on this class and is not passed to the base.
 * colorConfig is stored here as a var and is also handed to the base constructor.
 */
class MenuRecommendedItemData(
    menuItem: ZMenuItem,
    tags: List<FoodTag>?,
    extraTags: List<FoodTag>?,
    currency: String,
    isVeg: Boolean,
    count: Int,
    isAddable: Boolean,
    isRepeatable: Boolean,
    showImage: Boolean,
    isCustomizable: Boolean,
    sortOrder: Int,
    isOutOfStock: Boolean,
    cartCount: Int,
    var hasImageInItems: Boolean,
    description: String?,
    tagData: List<TagData>?,
    val menuItemForWhichItIsRecommended: String?,
    var colorConfig: MenuItemColorConfig? = null,
    isPrimary: Boolean = false
) : MenuItemData(
    menuItem,
    tags,
    extraTags,
    currency,
    isVeg,
    count,
    false,
    isAddable,
    isRepeatable,
    showImage,
    isCustomizable,
    sortOrder,
    menuItem.parentMenuName ?: "",
    menuItem.parentMenuId,
    "",
    menuItem.categoryId,
    null,
    isOutOfStock,
    cartCount,
    false,
    description,
    tagData,
    colorConfig,
    isPrimary = isPrimary
) {

    var isAnimated = false

    var isTracked = false

    var resId = ""
}
