/*
 * Describes a titled menu category header row and decides, from a category, whether to build a
 * plain header, an expandable one, or none. The subclass overrides the open id and prefix icon,
 * and get hands collapsible categories to MenuExpandableCategoryHeaderData.get.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class MenuCategoryHeaderData(
    val title: String,
    val categoryAdId: String? = null,
    override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    open val id: String? = null,
    open val titlePrefixIcon: IconData? = null
) : UniversalRvData,
    MenuHeaderColorProvider {

    companion object {
        /**
         * Most parameters matter only for collapsible categories; a plain header uses just the
         * name, id, ad id, color and icon. Example: name "Starters" with isCollapsible false gives
         * a plain header, isCollapsible true gives an expandable one, and a null or empty name
         * gives null.
         */
        fun get(
            category: ZMenuCategory,
            menuId: String,
            expanded: Boolean,
            countMap: Map<String, Int>,
            categoryAdId: String?,
            color: SectionHeaderColorConfig? = null,
            titlePrefixIcon: IconData? = null,
            name: String,
            itemCount: Int,
            isFavorite: Boolean
        ): MenuCategoryHeaderData? {
            return when {
                !category.name.isNullOrEmpty() && !category.isCollapsible -> {
                    MenuCategoryHeaderData(
                        categoryAdId = categoryAdId,
                        title = category.name,
                        sectionHeaderColorConfig = color,
                        titlePrefixIcon = titlePrefixIcon,
                        id = category.id
                    )
                }
                !category.name.isNullOrEmpty() && category.isCollapsible -> {
                    MenuExpandableCategoryHeaderData.get(
                        category, menuId, expanded, countMap = countMap, categoryAdId = categoryAdId,
                        color = color, titlePrefixIcon = titlePrefixIcon, name = name,
                        itemCount = itemCount, isFavorite = isFavorite
                    )
                }
                else -> {
                    null
                }
            }
        }
    }
}
