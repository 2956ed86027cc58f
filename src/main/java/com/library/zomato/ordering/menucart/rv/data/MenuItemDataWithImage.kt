/*
 * Defines the list row model for a menu item with an image. It is built the same way as
 * MenuItemDataWithCarousel but has no position field. Its plain constructor arguments go to
 * MenuItemData, and the three calorie-tag values stay as mutable properties here.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ItemAssetsData
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.PreviousRatingData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.icontext.BoomarkButtonConfig

/**
 * Unlike the carousel variant, boomarkButtonConfig has no default, so every caller must pass it,
 * even as null. Other arguments reach MenuItemData under other names: showSubtitle as
 * showSeparator, bottomTagList as additionalTags and showRecommendedWoven as showFavoriteOnItem. A
 * literal 0 fills the nineteenth base argument.
 */
open class MenuItemDataWithImage(
    menuItem: ZMenuItem,
    accompaniments: List<FoodTag>?,
    addons: List<FoodTag>?,
    currency: String,
    shouldShowDiscount: Boolean,
    cartDiscount: Int,
    alcoholStatus: Boolean,
    isPromotional: Boolean,
    isInSearch: Boolean,
    isFullMode: Boolean,
    recommended: Boolean,
    reviewCount: Int,
    menuName: String,
    restaurantName: String?,
    cuisines: String?,
    imageUrl: String?,
    previousRatingData: PreviousRatingData? = null,
    shouldPreventFocusChanges: Boolean,
    shouldShowDeliveryAvailabilityToast: Boolean = true,
    var showCalorieTag: Boolean = false,
    var calorieTagTitle: String = "",
    var calorieTagSubtitle: String = "",
    ratingCount: String? = null,
    bottomTags: List<TagData>? = null,
    colorConfig: MenuItemColorConfig? = null,
    showSubtitle: Boolean = true,
    shouldHideUselessMnW: Boolean = false,
    descriptionTagList: List<TagData>? = null,
    secondaryButtonData: ButtonData? = null,
    userPreviousOrderData: ItemAssetsData? = null,
    hasRatedOnPreviousOrder: Boolean = false,
    needDiffCheckForRating: Boolean? = null,
    needDiffCheckForCarousel: Boolean? = null,
    needDiffCheckForCarouselForPayload: Boolean? = null,
    bottomTagList: List<TagData>? = null,
    showRecommendedWoven: Boolean?,
    boomarkButtonConfig: BoomarkButtonConfig?
) : MenuItemData(
    menuItem,
    accompaniments,
    addons,
    currency,
    shouldShowDiscount,
    cartDiscount,
    alcoholStatus,
    isPromotional,
    isInSearch,
    isFullMode,
    recommended,
    reviewCount,
    menuName,
    restaurantName,
    cuisines,
    imageUrl,
    previousRatingData,
    shouldPreventFocusChanges,
    0,
    showSeparator = showSubtitle,
    hasDetailPage = shouldShowDeliveryAvailabilityToast,
    disablePopupMessage = ratingCount,
    textTagList = bottomTags,
    menuItemColorConfig = colorConfig,
    addBorderDecoration = shouldHideUselessMnW,
    secondarytagSlugs = descriptionTagList,
    bottomButton = secondaryButtonData,
    itemAssetsData = userPreviousOrderData,
    hideNotOnProLabel = hasRatedOnPreviousOrder,
    disableThumbnail = needDiffCheckForRating,
    isHeroRailItem = needDiffCheckForCarousel,
    isFilteredItem = needDiffCheckForCarouselForPayload,
    additionalTags = bottomTagList,
    showFavoriteOnItem = showRecommendedWoven,
    bookmarkButtonConfig = boomarkButtonConfig
)
