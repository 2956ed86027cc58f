package app.menu.filter2

import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuFilter

/**
 * Class housing logic of resolving whether an item matches with the filters etc.
 */

object MenuFilterCheckerImpl : MenuFilterChecker {

    /**
     * Returned as is by getFilterTypes, in this order.
     */
    private val filterTypes: List<ItemMatcher> = listOf(
        ItemMatcher.StartsWithMatcher,
        ItemMatcher.ContainsMatcher,
        ItemMatcher.WordPrefixMatcher,
        ItemMatcher.DescriptionWordMatcher
    )

    /**
     * True when every group with min > 0 keeps at least min items that are untagged or pass
     * isItemApplicable. Null groups count as true. The first kept item with nested groups decides
     * its whole group through recursion, and later items are not counted.
     */
    fun checkRequiredGroups(item: ZMenuItem, filter: MenuFilter?): Boolean {

        if (item.groups != null) {
            val requiredGroups = ArrayList<ZMenuGroup>()
            for (group in item.groups!!) {
                if (group.min > 0) {
                    requiredGroups.add(group)
                }
            }
            return requiredGroups.all { group ->
                val items: ArrayList<ZMenuItem> = arrayListOf()
                if (group.items != null) {
                    for (i in group.items!!) {
                        val result = isItemApplicable(i, filter)
                        if (i.tagSlugs.size == 0 || result) {
                            if (!i.groups.isNullOrEmpty()) {
                                return@all checkRequiredGroups(i, filter)
                            }
                            items.add(i)
                        }
                    }
                }
                // For example, min 2 with only one passing item fails.
                if (items.isNullOrEmpty() || group.min > items.size) {
                    return false
                }
                true
            }
        } else {
            return true
        }
    }

    override fun checkItem(
        item: ZMenuItem, menuFilter: MenuFilter?,
        checkRecommended: Boolean, menuInfo: ZMenuInfo?, checkRequiredOnly: Boolean): Boolean {

        /* We want everything to show if the showItemFilter is off for the restaurant */
        if (menuInfo != null && !menuInfo.showItemsFilter) {
            return true
        }

        /* boolean whether to filter or not based on selected filters */
        var returnValue: Boolean = true

        /* We don't want to filter if there are no filters applied */
        if (menuFilter?.filterDtos?.isEmpty() != true) {
            // A null filter or null filterDtos also reaches here. With no DTOs the loop is skipped
            // and the result stays true.
            val tagSlugs =  item.tagSlugs.toHashSet()
            val inapplicableFilterTagSlugs = item.inapplicableFilterTagSlugs?.toHashSet() ?: hashSetOf()
            val andFilterDtos = HashSet<MenuFilter.FilterDTO>()
            // Each AND DTO must match on its own. All OR DTOs are merged into one map and checked
            // as one extra AND group, so at least one OR code must match.
            andFilterDtos.addAll(menuFilter?.filterDtos?.filter {  it.options == MenuFilter.FilterOptions.AND } ?: arrayListOf())
            val orFilterMap: HashMap<String, MenuFilter.MenuFilterComponentMap?> = hashMapOf()
            menuFilter?.filterDtos?.filter {  it.options == MenuFilter.FilterOptions.OR}?.let {
                for (dto in it) {
                    orFilterMap.putAll(dto.codeAndRecommendedFiltersMap)
                }
            }
            if (orFilterMap.isNotEmpty()) andFilterDtos.add(MenuFilter.FilterDTO(MenuFilter.FilterOptions.AND, orFilterMap))
            // For recommendation section, check for recommendations
            for (filterDTO in andFilterDtos) {
                val filterCodes = mutableSetOf<String>()
                // Recommendation checks use only recommendFilters. Otherwise the map keys plus
                // menuItemFilters are used.
                if (checkRecommended) {
                    filterDTO.codeAndRecommendedFiltersMap.values.filterNotNull()
                        .forEach { component ->
                            component.recommendFilters?.forEach { filterCodes.add(it) }
                        }
                } else {
                    // If current OR was by any chance added
                    filterCodes.addAll(filterDTO.codeAndRecommendedFiltersMap.keys)
                    filterDTO.codeAndRecommendedFiltersMap.values.filterNotNull()
                        .forEach { component ->
                            component.menuItemFilters?.forEach { filterCodes.add(it) }
                        }
                }
                // If any code in a group is among the item's inapplicable slugs, the item passes
                // outright. The remaining groups and the required-group check are skipped.
                val firstMatchInItemTags = filterCodes.firstOrNull { inapplicableFilterTagSlugs.contains(it) }
                if(firstMatchInItemTags != null){
                    // We found that there is a non-applicable tag slug so no need to further check anything
                    return true
                } else {
                    // A group with no codes counts as matched.
                    returnValue = if(filterCodes.isNotEmpty()) {
                        filterCodes.firstOrNull { tagSlugs.contains(it) } != null
                    } else {
                        true
                    }
                    if (!returnValue) return false
                }
            }
        }
        // With checkRequiredOnly set, the required groups must also still be satisfiable under the
        // filter.
        if(checkRequiredOnly){
            returnValue = checkRequiredGroups(item, menuFilter)
            if (!returnValue) {
                return returnValue
            }
        }
        return returnValue
    }

    /**
     * Utility function to check if a given menu item should be rendered based on the given arg filters.
     * Check [ZMenu.showOnlyOnFilterApplied] for more details
     */
    override fun checkMenuItem(
        zMenu: ZMenu?,
        menuItem: ZMenuItem,
        defaultValue: Boolean,
        itemTagSlug: String?,
        menuFilter: MenuFilter?,
    ): Boolean {
        // Shows the item only when the first DTO's selected codes are exactly
        // showOnlyOnFilterApplied: same size, all contained. For example, slugs {a,b} with {a,b}
        // selected passes, while {a} or {a,b,c} fails. No DTO gives false.
        val showOnlyOnForSlugs = zMenu?.showOnlyOnFilterApplied
        return when {
            // No slugs restricted to applied filters: fall back to the default
            showOnlyOnForSlugs.isNullOrEmpty() -> defaultValue
            menuFilter?.filterDtos?.getOrNull(0) != null -> {
                // The selected filter codes must equal showOnlyOnForSlugs
                val numberOfTagFiltersSelected = menuFilter.filterDtos[0].codeAndRecommendedFiltersMap.keys.size
                if(numberOfTagFiltersSelected == showOnlyOnForSlugs.size
                    && showOnlyOnForSlugs.containsAll(menuFilter.filterDtos[0].codeAndRecommendedFiltersMap.keys)){
                    // A null itemTagSlug accepts any item. Otherwise the item must carry that
                    // slug.
                    if(itemTagSlug == null) true
                    else menuItem.tagSlugs?.contains(itemTagSlug) == true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    override fun getFilterTypes(): List<ItemMatcher> = filterTypes

    /**
     * Same AND/OR rules as checkItem, but codes come from the keys plus customisationFilters. A
     * null or empty DTO list accepts every item.
     */
    override fun isItemApplicable(item: ZMenuItem, menuFilter: MenuFilter?): Boolean {
        /* if filter is not given or is empty, we don't have to apply the filter on the item. */
        if (menuFilter?.filterDtos?.isEmpty() != false) {
            return true
        }

        /* boolean whether to filter or not based on selected filters */
        var returnValue: Boolean = true
        val tagSlugs =  item.tagSlugs.toHashSet()
        val inapplicableFilterTagSlugs = item.inapplicableFilterTagSlugs?.toHashSet() ?: hashSetOf()
        val andFilterDtos = HashSet<MenuFilter.FilterDTO>()
        andFilterDtos.addAll(menuFilter.filterDtos?.filter {  it.options == MenuFilter.FilterOptions.AND } ?: arrayListOf())
        val orFilterMap: HashMap<String, MenuFilter.MenuFilterComponentMap?> = hashMapOf()
        menuFilter.filterDtos?.filter {  it.options == MenuFilter.FilterOptions.OR}?.let {
            for (dto in it) {
                orFilterMap.putAll(dto.codeAndRecommendedFiltersMap)
            }
        }
        if (orFilterMap.isNotEmpty()) andFilterDtos.add(MenuFilter.FilterDTO(MenuFilter.FilterOptions.AND, orFilterMap))
        for (filterDTO in andFilterDtos) {
            val filterCodes = mutableSetOf<String>()
                // If current OR was by any chance added
            filterCodes.addAll(filterDTO.codeAndRecommendedFiltersMap.keys)
            filterDTO.codeAndRecommendedFiltersMap.values.filterNotNull()
                .forEach { component ->
                    component.customisationFilters?.forEach { filterCodes.add(it) }
                }
            // An inapplicable slug in any group makes the item pass immediately.
            val firstMatchInItemTags = filterCodes.firstOrNull { inapplicableFilterTagSlugs.contains(it) }
            if(firstMatchInItemTags != null){
                // We found that there is a non-applicable tag slug so no need to further check anything
                return true
            } else {
                returnValue = if(filterCodes.isNotEmpty()) {
                    filterCodes.firstOrNull { tagSlugs.contains(it) } != null
                } else {
                    true
                }
                if (!returnValue) return false
            }
        }
        return returnValue    }


}
