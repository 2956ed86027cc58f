/*
 * Describes a menu header that can expand and collapse, adding open state, item counts, subtitles
 * and an optional icon tint on top of MenuHeaderData, and supplying header colors through
 * MenuHeaderColorProvider.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * categoryAdId is forwarded to the superclass as its categoryId; name, itemCount and isFavorite
 * are both overridden here and passed up, so both levels start with the same values.
 */
class MenuExpandableHeaderData(
        title: String,
        override val id: String,
        override val subtitle: TextData,
        override var expanded: Boolean,
        override val countMap: Map<String, Int>,
        override val categoryAdId: String?,
        override val subtitle2: TextData? = null,
        override val linkSubtitle: TextData? = null,
        override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
        val iconTintColor: Int? = null,
        override val menuItemCount: Int,
        override val shouldShowExpandIcon: Boolean = true,
        override val titlePrefixIcon: IconData? = null,
        override var name: String? = null,
        override var itemCount: Int? = null,
        override var isFavorite: Boolean? = null

) : MenuHeaderData(
        sectionHeaderColorConfig = sectionHeaderColorConfig,
        title = title,
        subtitle = subtitle,
        menuItemCount = menuItemCount,
        id = id,
        isFavorite = isFavorite,
        name = name,
        itemCount = itemCount,
        categoryId = categoryAdId
), BaseExpandableHeaderData, MenuHeaderColorProvider
