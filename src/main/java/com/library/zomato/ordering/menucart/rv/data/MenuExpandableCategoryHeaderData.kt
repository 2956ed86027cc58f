/*
 * Builds the expandable header for a collapsible menu category, tying it to a menu id and carrying
 * open state, counts and favorite data. It extends MenuCategoryHeaderData, so it can stand
 * wherever a category header goes, and BaseExpandableHeaderData supplies the expandable contract.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * expanded is a var so the open state can be flipped in place; titlePrefixIcon is served by this
 * override, so it is not passed to the superclass.
 */
class MenuExpandableCategoryHeaderData(
    override val id: String,
    title: String,
    override val subtitle: TextData,
    override var expanded: Boolean,
    override val countMap: Map<String, Int>,

    val menuId: String,
    categoryAdId: String?,
    override val subtitle2: TextData? = null,
    override val linkSubtitle: TextData? = null,
    override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    override val shouldShowExpandIcon: Boolean = true,
    override val titlePrefixIcon: IconData? = null,
    override var name: String? = null,
    override var itemCount: Int? = null,
    override var isFavorite: Boolean? = null
    ) : MenuCategoryHeaderData(
        title = title,
        categoryAdId = categoryAdId,
        sectionHeaderColorConfig = sectionHeaderColorConfig,
        id = id
    ), BaseExpandableHeaderData {

    companion object {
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
        ) : MenuExpandableCategoryHeaderData {
            // The subtitle comes from category.itemCount while the itemCount field takes the
            // parameter, so the two can differ; shouldShowExpandIcon is set to false here whatever
            // its default. MenuCategoryHeaderData.get calls this after checking that the name is
            // not empty.
            return MenuExpandableCategoryHeaderData(
                id = category.id,
                title = category.name,
                subtitle = TextData(BaseExpandableHeaderData.getNoOfItemsText(category.itemCount)),
                expanded = expanded,
                countMap = countMap,
                categoryAdId = categoryAdId,
                sectionHeaderColorConfig = color,
                shouldShowExpandIcon = false,
                menuId = menuId,
                titlePrefixIcon = titlePrefixIcon,
                name = name,
                itemCount = itemCount,
                isFavorite = isFavorite
            )
        }
    }
}
