/*
 * Turns menu data held in a MenuCartViewState into list rows and filter-bar data for the menu
 * screen. Availability and count checks go through menuFilterChecker with the state's current
 * filter, and items whose state is "hidden" in any case are left out. getMenuItemData is the core
 * row builder; buildMenuItemData feeds it a dish's place in the menu, and buildFilterSearchData
 * updates the egg filter item before deciding whether a filter bar is shown.
 */
package app.cart.messages

import android.text.TextUtils
import app.menu.filter2.MenuFilterChecker
import app.menu.filter2.MenuItemFilterer
import app.menucart.state.MenuCartViewState
import app.resources3.ResourceUtils
import com.google.gson.JsonParser
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData

/**
 * When no filterer is passed, the default one wraps the checker given to this constructor, not any
 * value an overriding property returns.
 */
abstract class MenuItemMapper(
    open val menuFilterChecker: MenuFilterChecker,
    val menuCustomisationFilterChecker: MenuItemFilterer = MenuItemFilterer(menuFilterChecker)
) {
    /**
     * Counts the category's items that pass the current filter and are not hidden; a null category
     * or item list gives 0. Five items where one fails the filter and one is hidden give 3.
     */
    fun count(curatorModel: MenuCartViewState, category: ZMenuCategory?): Int {
        var count = 0
        category?.items?.let { items ->
            items.forEach {
                if (menuFilterChecker.checkItem(it, curatorModel.filter, false, curatorModel.menuInfo, curatorModel.menuInfo.shouldFilterCustomisations())) {
                    if (isNotHiddenState(it.itemState)) {
                        count++
                    }
                }
            }
        }

        return count
    }

    /**
     * Finds the dish's menu by parentMenuId, then that menu's tab by menuTabId. Only an explicit
     * false on the menu's isActive or the tab's active disables the dish, and a null flag counts
     * as enabled. The text is the menu's disabledStepperText, else the tab's, and is returned even
     * when the dish is enabled.
     */
    fun getDisabledInfo(item: ZMenuItem, menus: ArrayList<ZMenu>?, tabs: List<ZMenuTab>?): Pair<Boolean, String?> {
        val menu = menus?.firstOrNull { item.parentMenuId == it.id }
        val tab = tabs?.firstOrNull { it.id == menu?.menuTabId }
        val isDisabled = menu?.isActive == false || tab?.active == false
        val disabledText = menu?.disabledStepperText ?: tab?.disabledStepperText
        return Pair(isDisabled, disabledText)
    }

    fun createTransparentOverlay(): UniversalOverlayData {
        return UniversalOverlayData().apply {
            backgroundColor = ResourceUtils.getColor(R.color.color_transparent)
        }
    }

    /**
     * Available means checkMenuItem accepts the dish and it is not hidden. The filter code is the
     * tagSlug of the first order-type switch whose type maps through OrderType.deliveryModePickup
     * to the current orderType, or null if none does.
     */
    fun isItemAvailable(menuItem: ZMenuItem, menu: ZMenu?, curatorModel: MenuCartViewState): Boolean {
        val menuInfo = curatorModel.menuInfo
        val isMatchingFilter = menuFilterChecker.checkItem(menuItem, curatorModel.filter, false, menuInfo, menuInfo.shouldFilterCustomisations())
        val filterCode = curatorModel.menuInfo.orderTypeSwitches?.firstOrNull { OrderType.values().find { type -> type.deliveryModePickup == it.type } == curatorModel.orderType }?.tagSlug
        return menuFilterChecker.checkMenuItem(menu, menuItem, isMatchingFilter, filterCode, curatorModel.filter)
                && isNotHiddenState(menuItem.itemState)
    }

    /**
     * "Hidden" and "HIDDEN" are hidden too, while a null state counts as not hidden.
     */
    fun isNotHiddenState(itemState: String?): Boolean {
        return !itemState.equals("hidden", true)
    }

    /**
     * Returns null, so no filter bar, unless showItemsFilter is on and there are filter items or
     * the menu is pure veg. The egg item's flag is written into the state's filter list before
     * that check, so it changes even when null is returned.
     */
    fun buildFilterSearchData(curatorModel: MenuCartViewState): MenuFilterSearchData? {
        val filter = curatorModel.filter
        val filterItems = filter?.filterItems
        var filterSearchData: MenuFilterSearchData? = null
        val hasFilterItems = filterItems != null
        val isVegOnlyZomato = CartMessageHelper.isPureVeg(curatorModel.menuInfo)
        val showItemsFilter = curatorModel.menuInfo.showItemsFilter
        var hasEggs = filter?.filterDtos?.any { it.codeAndRecommendedFiltersMap.containsKey("veg") } ?: false
        // The egg filter is hidden unless a veg filter is present
        val eggIndex = getEggPostionInFilterItems(filterItems)
        if (eggIndex != -1 && filterItems != null) {
            val item = filterItems[eggIndex]
            // The flag is set both ways, so an egg item hidden earlier shows again once a veg code
            // appears.
            item?.temporalHidden = !hasEggs
        }

        if ((hasFilterItems || isVegOnlyZomato) && showItemsFilter) {
            val filterSearchColorConfig = curatorModel.menuInfo.menuColorConfig?.filterSearchColorConfig
            var title = curatorModel.menuInfo.filterTooltip?.title?.text
            filterSearchData = MenuFilterSearchData(isVegOnlyZomato, filterItems, filterSearchColorConfig, false, vegFilterTooltipText = title)
        }
        return filterSearchData
    }

    /**
     * Parses each item key as a JSON object and returns the index of the first whose "dish_type"
     * equals "egg" ignoring case: a key {"dish_type":"Egg"} at index 2 gives 2. Keys that fail to
     * parse or are not objects are logged and skipped, and a null list or no match gives -1.
     */
    private fun getEggPostionInFilterItems(items: List<FilterObject.FilterItem>?): Int {
        if (items != null) {
            val jsonParser = JsonParser()
            // Find the index of the egg dish-type filter
            for ((index, filterObj) in items.withIndex()) {
                try {
                    val json = jsonParser.parse(filterObj.key)
                    val key = json.asJsonObject.get("dish_type")
                    if ("egg".equals(key?.asString, ignoreCase = true)) {
                        return index
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
        }
        return -1
    }

    /**
     * The passed item only gets its bookmarkId updated here. Filtering and the menu name, rank and
     * recommended flag go onto a new ZMenuItem built from it, and that object feeds the row.
     */
    fun getMenuItemData(
        curatorModel: MenuCartViewState,
        item: ZMenuItem,
        header: String = "",
        dishCategoryRank: Int,
        menuName: String?,
        sectionName: String?,
        tagLabel: String? = null,
        categoryId: String? = null,
        excludeFromList: Boolean,
        footerText: String?,
        showPrimaryTags: Boolean = true,
        showSecondaryTags: Boolean = false,
        showRating: Boolean = false,
        showDiscount: Boolean = true,
        isCategoryFavorite: Boolean = false
    ): MenuItemData {

        // Overwritten on every call, so a dish missing from menuItemsBySlug ends up with a null
        // bookmarkId.
        item.bookmarkId = curatorModel.menuItemsBySlug?.get(item.id)?.bookmarkId
        // customise item
        val customizedItem = ZMenuItem(item, item.quantity, false)
        menuCustomisationFilterChecker.filterItem(customizedItem, curatorModel.filter, MenuCustomisationOpenedFrom.MENU, null)

        val dietTitle = customizedItem.nutrition?.calorie?.title?.text ?: ""
        val dietSubtitle = customizedItem.nutrition?.calorie?.subtitle?.text ?: ""
        // Shown only with a detail page and both a calorie title and a subtitle; either one
        // missing hides it.
        val shouldShowNutritionalInfo = customizedItem.isHasDetailPage
                && !TextUtils.isEmpty(dietTitle) && !TextUtils.isEmpty(dietSubtitle)

        val itemQuantity = CartUtils.run { customizedItem.getCartQuantity(curatorModel.itemsByTag, curatorModel.proCartModel) }
        val menuInfo = curatorModel.menuInfo
        val isGoldActive = curatorModel.goldState == GoldState.UNLOCK_COMPLETED || curatorModel.goldState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
        customizedItem.setMenuName(menuName.orEmpty())
        customizedItem.setDishCategoryRank(dishCategoryRank)
        customizedItem.setRecommendedItem(false)

        // With no filter applied, the primary tag slug is the dish's dietarySlugOnNoFilterApplied;
        // otherwise it is the first primary tag slug found among the applied filter slugs, or
        // null. Secondary tags get no chosen slug. The row is enabled only when the state is
        // enabled and excludeFromList is false.
        val menuItemData = MenuItemData.getMenuItemData(
            customizedItem,
            CartMessageHelper.filterFoodTags(
                customizedItem,
                curatorModel.menuInfo.foodTags,
                false,
                if (curatorModel.appliedFilterSlugs.isEmpty()) customizedItem.dietarySlugOnNoFilterApplied
                else customizedItem.primaryTagSlugs?.firstOrNull { curatorModel.appliedFilterSlugs.contains(it) }
            ),
            CartMessageHelper.filterFoodTags(
                customizedItem,
                curatorModel.menuInfo.foodTags,
                true,
                null
            ),
            menuInfo.currency,
            menuInfo.isCurrencySuffix,
            itemQuantity,
            menuInfo.isItemImageExpandable,
            curatorModel.isEnabled && !excludeFromList,
            isGoldActive,
            curatorModel.goldState != null,
            curatorModel.isGoldApplied,
            customizedItem.dishCategoryRank,
            menuName.orEmpty(),
            sectionName,
            tagLabel,
            categoryId ?: customizedItem.categoryId,
            customizedItem.previousRatingData,
            customizedItem.isHasDetailPage,
            shouldShowNutritionalInfo, dietTitle, dietSubtitle,
            footerText,
            curatorModel.findFoodTagsBySlugs(customizedItem.tags).mapNotNull {
                it.tagData
            },
            curatorModel.colorConfig?.menuItemColorConfig,
            showPrimaryTags,
            showSecondaryTags,
            curatorModel.findFoodTagsBySlugs(customizedItem.secondaryPillTags).mapNotNull {
                it.tagData
            },
            customizedItem.bottomButton,
            curatorModel.menuInfo.itemAssetsData,
            menuInfo.shouldHideNotOnProLabel(),
            customizedItem.shouldDisableThumbnail(),
            showRating,
            showDiscount,
            curatorModel.buildTagData(customizedItem.additionalTags),
            curatorModel.menuInfo.showFavoriteOnItem,
            curatorModel.menuInfo.bookmarkButtonConfig
        )
        // Search tracking data comes from the passed item, not the filtered copy.
        menuItemData.menuSearchTrackingData = item.menuSearchTrackingData
        menuItemData.isCategoryFavorite = isCategoryFavorite
        if (!TextUtils.isEmpty(header))
            menuItemData.header = header
        return menuItemData

    }

    /**
     * The list row of a menu dish: [getMenuItemData] with the dish's place in the menu (its rank,
     * menu and category), [viewAllDeeplink] as the row's header text, and the dish disabled with
     * [disabledStepperText] when its menu or tab is not taking orders.
     */
    fun buildMenuItemData(
        curatorModel: MenuCartViewState,
        menuItem: ZMenuItem,
        viewAllDeeplink: String = "",
        categoryRank: Int,
        parentMenuName: String?,
        parentMenuId: String?,
        parentCategoryName: String? = null,
        parentCategoryId: String? = null,
        isDisabled: Boolean = false,
        disabledStepperText: String? = null,
        showSeparator: Boolean = true,
        isFavorite: Boolean = false,
        isDynamicRail: Boolean = false
    ): MenuItemData {
        // Arguments go by position: the deeplink becomes the header, parentMenuId fills
        // sectionName, parentCategoryName fills tagLabel, isDisabled fills excludeFromList so a
        // disabled dish row is not enabled, and disabledStepperText fills footerText. Dynamic
        // rails turn ratings on.
        val data = getMenuItemData(
            curatorModel, menuItem, viewAllDeeplink, categoryRank, parentMenuName, parentMenuId,
            parentCategoryName, parentCategoryId, isDisabled, disabledStepperText,
            showRating = isDynamicRail, isCategoryFavorite = isFavorite
        )
        data.showSeparator = showSeparator
        return data
    }
}
