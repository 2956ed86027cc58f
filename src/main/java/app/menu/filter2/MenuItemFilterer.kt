/*
 * Prunes a menu item's groups in place so only choices matching the selected filters remain.
 * filterItem acts only when enabled is true and the item was not opened from the cart.
 * filterGroups then asks the injected MenuFilterChecker about each choice and recurses into the
 * nested groups of kept choices. Empty groups are dropped and each kept group's max is lowered to
 * its surviving count, which overwrites the original lists and limits.
 */
package app.menu.filter2

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.MenuFilter

class MenuItemFilterer(val menuFilterChecker: MenuFilterChecker) {

    /**
     * Off by default, so nothing is filtered until a caller sets it to true.
     */
    var enabled:Boolean = false

    fun filterItem(item: ZMenuItem, menuFilter: MenuFilter?, openedFrom: MenuCustomisationOpenedFrom, groupIdsToShowOnly: Map<String, ArrayList<String>>?) {
        if (enabled && openedFrom != MenuCustomisationOpenedFrom.CART) {
            filterGroups(item, menuFilter, groupIdsToShowOnly)
        }
    }
    /**
     * groupIdsToShowOnly maps a group id to the item ids that are kept whatever the filter says.
     */
    fun filterGroups (menuItem: ZMenuItem, menuFilter: MenuFilter?, groupIdsToShowOnly: Map<String, ArrayList<String>>?) {

        // A null groups list still ends up as an empty list, because this list is assigned to
        // menuItem.groups unconditionally at the end.
        val list: ArrayList<ZMenuGroup> = arrayListOf()

        if (menuItem.groups != null) {

            for (group in menuItem.groups!!) {

                val items: ArrayList<ZMenuItem> = arrayListOf()

                val groupIdsToShow = groupIdsToShowOnly?.get(group.id)

                if (group.items != null) {

                    for (item in group.items!!) {

                        val tagList = item.tagSlugs

                        val isIncluded: Boolean =
                            if (groupIdsToShow?.contains(item.id) == true) {
                                true
                            } else {
                                // filterGroups is public, so when it is called directly with
                                // enabled false every item is kept, though empty groups are still
                                // removed and max still capped.
                                if (enabled) {
                                    if (!item.inapplicableFilterTagSlugs.isNullOrEmpty()) {
                                        val updatedFilter: MenuFilter? =
                                            if (item.inapplicableFilterTagSlugs.isNullOrEmpty()) {
                                                menuFilter
                                            } else {
                                                // Copy the filter without the slugs this item cannot satisfy
                                                val clonedFilterDtos = ArrayList<MenuFilter.FilterDTO>()
                                                // Each dto map is copied into a new HashMap, so
                                                // removing keys below leaves the caller's filter
                                                // unchanged; the component values stay shared.
                                                menuFilter?.filterDtos?.forEach { dto ->
                                                    clonedFilterDtos.add(
                                                        MenuFilter.FilterDTO(
                                                            dto.options,
                                                            HashMap(dto.codeAndRecommendedFiltersMap.toMap())
                                                        )
                                                    )
                                                }
                                                val clonedFilter = MenuFilter(menuFilter?.filterItems, clonedFilterDtos, false)
                                                // Removes every slug the item cannot satisfy from
                                                // every dto; for example, keys {veg, egg} with
                                                // inapplicable [egg] leave only veg to be checked.
                                                for (inapplicableFilterTagSlug in item.inapplicableFilterTagSlugs) {
                                                    for (filterDto in clonedFilter.filterDtos) {
                                                        if (filterDto.codeAndRecommendedFiltersMap.containsKey(
                                                                inapplicableFilterTagSlug
                                                            )
                                                        )
                                                            filterDto.codeAndRecommendedFiltersMap.remove(
                                                                inapplicableFilterTagSlug
                                                            )
                                                    }
                                                }
                                                clonedFilter
                                            }
                                        menuFilterChecker.isItemApplicable(item, updatedFilter)

                                    } else {
                                        menuFilterChecker.isItemApplicable(item, menuFilter)
                                    }
                                } else {
                                    true
                                }
                            }

                        // Items with no tag slugs are always kept, even when the checker rejects
                        // them.
                        if (tagList.size == 0 || isIncluded) {
                            if (!item.groups.isNullOrEmpty()) {
                                // Nested groups are pruned with the original filter, not the
                                // reduced copy, before the item is added.
                                filterGroups(item, menuFilter, groupIdsToShowOnly)
                            }
                            items.add(item)
                        }
                    }
                }
                group.items = items

                if (!group.items.isNullOrEmpty()) {

                    // Caps max at the surviving count, so max 3 with 2 kept items becomes 2; a max
                    // already below the count is left alone.
                    if (group.items.size < group.max) {
                        group.max = group.items.size
                    }
                    list.add(group)
                }
            }
        }
        menuItem.groups = list
    }

}
