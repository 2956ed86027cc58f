/*
 * Builds and holds menu filter groups, each mapping a filter key to the item, recommendation and
 * customisation filters it applies. The factory create reads the menu's filter dialog items, trims
 * the saved selection against a stored config and marks each item applied or not. It then adjusts
 * the groups for pure-veg menus and order type switches. The constructor appends the groups
 * through addFilter, and saveSelectedFilters later writes the first group's keys back to session
 * preferences.
 */
package com.library.zomato.ordering.menucart.models

import app.actions.api.OrderUtils
import app.cart.messages.CartMessageHelper
import app.http.GsonHelper
import app.resources3.PrefsHelper
import app.sdk.util.SessionPrefs as PreferencesManager
import com.google.gson.JsonParser
import com.library.zomato.ordering.data.FilterActionData
import com.library.zomato.ordering.data.MenuFilterConfig
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.logging.ZCrashLogger
import java.io.Serializable

class MenuFilter(
    val filterItems: List<FilterObject.FilterItem>?,
    list: List<FilterDTO>?,
    val applyFirstFilter: Boolean
) {
    /**
     * How the filter groups combine; create only ever builds AND groups.
     */
    enum class FilterOptions {
        AND, OR
    }

    /**
     * One filter group; keys are dish types or order type tag slugs, and a slug key maps to null.
     */
    class FilterDTO(
        val options: FilterOptions,
        val codeAndRecommendedFiltersMap: HashMap<String, MenuFilterComponentMap?>
    ) : Serializable
    data class MenuFilterComponentMap(
        val menuItemFilters: ArrayList<String>?,
        val recommendFilters: ArrayList<String>?,
        val customisationFilters: ArrayList<String>?
    ) : Serializable {
    }

    /**
     * Declared as List but created as an ArrayList, which addFilter casts back to in order to
     * append.
     */
    val filterDtos: List<FilterDTO> = ArrayList()

    init {
        list?.apply {
            forEach {
                addFilter(it)
            }
        }
    }

    /**
     * Appends to the end, so the first group passed in stays the one saveSelectedFilters reads.
     */
    fun addFilter(filter: FilterDTO) {
        (filterDtos as ArrayList<FilterDTO>).add(filter)
    }

    /**
     * Stores only the first group's keys; nothing is written when there is no group or
     * applyFirstFilter is false, as for dine-out menus.
     */
    fun saveSelectedFilters() {
        var filter = filterDtos.firstOrNull()
        if (!applyFirstFilter) {
            filter = null
        }

        filter?.apply {
            PreferencesManager.setSelectedFilters(this.codeAndRecommendedFiltersMap.keys.toSet())
        }
    }

    /**
     * Factory for creating [MenuFilter] Object.
     */
    companion object factory {
        /**
         * Creates a [MenuFilter] whose filter map is built from the menu's filter items and the selected filters.
         */

        fun create(menuInfo: ZMenuInfo, initModel: MenuCartInitModel): MenuFilter {

            // Filter info exists only when the header's filter button action data is a
            // FilterActionData; otherwise filterItems ends up null.
            val filterInfo =
                (menuInfo.headerData?.filterButton?.clickAction?.actionData as? FilterActionData).let {
                    return@let it?.filterInfo
                }
            val filterItems =
                filterInfo?.filterDialogObject?.filterContainerList?.firstOrNull()?.filterItemList

            // Dine-out menus keep the filter items but get no groups and never persist a
            // selection.
            if (initModel.orderType == OrderType.DINEOUT) {
                return MenuFilter(filterItems, emptyList(), false)
            }

            var selectedFilters = PreferencesManager.getSelectedFilters()
            // A missing or unparsable config leaves the saved selection untouched; parse errors
            // are logged, not thrown.
            val menuFilterConfig = PrefsHelper.getString("menu_filter_config", null)?.let {
                try {
                    return@let app.http.GsonHelper.gson.fromJson<MenuFilterConfig>(
                        it,
                        MenuFilterConfig::class.java
                    )
                } catch (e: Throwable) {
                    ZCrashLogger.logException(e)
                    return@let null
                }
            }

            if (menuFilterConfig != null) {
                // Keeps only keys whose config entry is marked to persist across menus, e.g. saved
                // {veg, spicy} with only spicy persistent becomes {spicy} and is saved back.
                var validSelectedFilters = selectedFilters.filter { key ->
                    // Check if filter is in persistent list
                    menuFilterConfig.filters?.find { it.key == key }?.shouldPersistAcrossMenu == true
                }.toHashSet()
                PreferencesManager.setSelectedFilters(validSelectedFilters)
                selectedFilters = validSelectedFilters
            }

            var dtoList = ArrayList<FilterDTO>()
            val parser = JsonParser()
            var menuFilter: HashMap<String, MenuFilterComponentMap?> = HashMap()
            // Each non-null key must be JSON object text holding a dish_type string, or parsing
            // throws; that dish type becomes the map key.
            filterItems?.filter { it.key != null }?.forEach {
                val key = it.key
                val jsonObject = parser.parse(key)
                val asString = jsonObject.asJsonObject.get("dish_type").asString
                // An item counts as applied if the saved selection names its dish type or it was
                // already applied; the flag on the item is rewritten either way.
                if (selectedFilters.contains(asString) || it.isApplied) {
                    it.isApplied = true
                    menuFilter.put(
                        asString,
                        MenuFilterComponentMap(
                            it.menuItemFilters,
                            it.recommendedFilters,
                            it.menuCustomisationFilters
                        )
                    )
                }
                else {
                    it.isApplied = false
                }
            }

            // Added first even when no item is applied and the map is empty.
            val defaultFilterDTO = FilterDTO(FilterOptions.AND, menuFilter)
            dtoList.add(defaultFilterDTO)

            // veg cart handling
            if (CartMessageHelper.isPureVeg(menuInfo)) {
                val vegOnlyList = ArrayList<FilterDTO>()

                // A group is dropped if it has any veg, non-veg or egg key, and only AND groups
                // are kept, so the default group vanishes whenever one of those dish types is
                // applied.
                dtoList.forEach {
                    if (!factory.vegFilterKeys.any { key -> it.codeAndRecommendedFiltersMap.keys.contains(key) })
                        if (it.options == FilterOptions.AND) vegOnlyList.add(it)
                }

                dtoList = vegOnlyList
            }

            // drop any filter keyed by an order type switch's tag slug;
            // only the switch matching the current order type adds its own filter back
            menuInfo.orderTypeSwitches?.forEach {
                // Only the first group holding this slug is removed; a matching switch re-adds its
                // slug group at the end.
                if (!it.tagSlug.isNullOrEmpty()) {
                    dtoList.find { filter -> filter.codeAndRecommendedFiltersMap.containsKey(it.tagSlug) }
                        ?.let { it1 -> dtoList.remove(it1) }

                    if (OrderUtils.getOrderTypeFromMode(it.type) == initModel.orderType) {
                        dtoList.add(
                            FilterDTO(
                                FilterOptions.AND, kotlin.collections.hashMapOf(
                                    Pair(it.tagSlug, null)
                                )
                            )
                        )
                    }
                }
            }

            // Always passes applyFirstFilter true, so saveSelectedFilters persists whichever group
            // ends up first here.
            return MenuFilter(filterItems, dtoList, true)
        }

        /**
         * Dish type keys whose presence drops a group on pure-veg menus.
         */
        val vegFilterKeys = kotlin.collections.listOf(
            "veg",
            "non-veg",
            "egg"
        )
    }
}
