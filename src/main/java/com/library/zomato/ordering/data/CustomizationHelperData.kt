package com.library.zomato.ordering.data

import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * What a customisation sheet needs to know about the item it opens for and where it was opened
 * from; every field has a default so callers name only what they know.
 */
data class CustomizationHelperData(
    var itemId: String = "",
    var menuId: String? = null,
    var categoryId: String? = null,
    var menuName: String? = null,
    var categoryName: String? = null,
    var menuItemType: String? = null,
    var isDynamicPricing: Boolean? = null,
    var boxDetails: BoxDetails? = null,
    var quantity: Int = 1,
    var actionType: Int = 0,
    var positionInRail: Int? = null,
    var trackingDishType: String? = null,
    var rank: Int? = null,
    var customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,
    var menuTabId: String? = null,
    var isRecommendedItem: Boolean = false,
    var menuItemForWhichItIsRecommended: String? = null,
    var showAddonSheetOnClose: Boolean = false,
    var dishSearchData: DishSearchCartDataModel? = null,
    var dish: UniversalRvData? = null,
    var nextPageDataHealthy: NextPageDataHealthy? = null,
    var isFromBottomSheet: Boolean = false,
    var openedFrom: MenuCustomisationOpenedFrom? = null,
    var setupOnlineOrdering: Boolean = false,
    var uuid: String? = null,
    var filterVR: Boolean = false,
    var customizationType: CustomizationType = CustomizationType.Menu,
    var customisationConfig: CustomisationConfig? = null,
    var entryByStepper: Boolean = false,
    var shouldTruncateDesc: Boolean = false
) : Serializable
