/*
 * Builds the list row model (UniversalRvData) for a menu section header from a ZMenu or a
 * ZMenuCategory. Each factory picks one of two classes: a plain MenuHeaderData, or the collapsible
 * MenuExpandableHeaderData subclass. Both factories return null when the source has no name, so
 * callers must skip null results. Headers are matched by name and id. equals also checks title and
 * the runtime class, and highlightId comes from hashCode, so it changes only when name or id
 * changes.
 */
package com.library.zomato.ordering.menucart.rv.data

import android.text.TextUtils
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.DisplayTiming
import com.library.zomato.ordering.data.SectionHeaderColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class MenuHeaderData(
    val title: String,
    open val subtitle: TextData?,
    open val id: String,
    open val categoryId: String?,
    open val subtitle2: TextData? = null,
    open val linkSubtitle: TextData? = null,
    override val sectionHeaderColorConfig: SectionHeaderColorConfig? = null,
    open val menuItemCount: Int,
    open val prefixIcon: IconData? = null,
    open var isFavorite: Boolean? = false,
    open val name: String?,
    open var itemCount: Int?
) : UniversalRvData, MenuHeaderColorProvider {

    /**
     * This is the string form of hashCode(), so two headers with the same name and id share a
     * highlightId even when their titles differ. With a null name it is just id.hashCode() as
     * text.
     */
    val highlightId: String
        get() {
            return hashCode().toString()
        }

    /**
     * Equality looks only at title, name and id. The javaClass check keeps a MenuExpandableHeaderData
     * from equalling a plain MenuHeaderData with the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MenuHeaderData

        if (title != other.title) return false
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Mixes name and id and leaves out title. This stays consistent with equals, because equal
     * headers share both values. Example: name null and id "7" gives 31*0 + "7".hashCode(), which
     * is 55.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        return result
    }

    companion object {
        /**
         * Falls back to a TextData built from an empty string, so an expandable header built from
         * a ZMenu never gets a null subtitle.
         */
        private fun getSubtitleTextData(item: ZMenu) = item.displayTiming?.displayTextData ?: TextData("")

        /**
         * Appends the item-count text from BaseExpandableHeaderData to the menu name. Only the
         * expandable header uses this; the plain header keeps the bare name.
         */
        private fun getTitleTextData(item: ZMenu) =
            "${item.name}${BaseExpandableHeaderData.getNoOfItemsText(item.itemCount)}"

        fun get(
            menu: ZMenu,
            isExpanded: Boolean,
            countMap: Map<String, Int>,
            colorConfig: SectionHeaderColorConfig? = null,
            maxItemAllowedInACart: Int? = null
        ): MenuHeaderData? {
            // There are three outcomes. An empty name gives null, whether or not the menu is
            // collapsible. A named collapsible menu gives a MenuExpandableHeaderData with the
            // count-suffixed title and a non-null subtitle. Any other named menu gives a plain
            // MenuHeaderData, whose subtitle may be null. isExpanded and countMap matter only in
            // the expandable case.
            return when {
                TextUtils.isEmpty(menu.name) || menu.isCollapsible -> {
                    if (!TextUtils.isEmpty(menu.name) && menu.isCollapsible) {
                        // The link subtitle is offerData.displayOnlyTitle only when the offer has
                        // a clickAction. With no offer, or no click action, it is null.
                        MenuExpandableHeaderData(
                            title = getTitleTextData(menu),
                            id = menu.id,
                            subtitle = getSubtitleTextData(menu),
                            expanded = isExpanded,
                            countMap = countMap,
                            categoryAdId = menu.adCategory,
                            linkSubtitle = menu.offerData?.clickAction?.let { menu.offerData?.displayOnlyTitle },
                            sectionHeaderColorConfig = colorConfig,
                            menuItemCount = menu.itemCount,
                            titlePrefixIcon = menu.titlePrefixIcon,
                            name = menu.name,
                            isFavorite = menu.isFavorite,
                            itemCount = menu.itemCount
                        ).apply {
                            // Assigning through the property after construction means a subclass
                            // override of isFavorite also holds menu.isFavorite, not only the
                            // value passed to the constructor.
                            isFavorite = menu.isFavorite
                        }
                    } else {
                        null
                    }
                }
                else -> MenuHeaderData(
                    title = menu.name,
                    subtitle = menu.displayTiming?.displayTextData,
                    id = menu.id,
                    categoryId = menu.adCategory,
                    linkSubtitle = menu.offerData?.clickAction?.let { menu.offerData?.displayOnlyTitle },
                    sectionHeaderColorConfig = colorConfig,
                    menuItemCount = menu.itemCount,
                    prefixIcon = menu.titlePrefixIcon,
                    isFavorite = menu.isFavorite,
                    name = menu.name,
                    itemCount = menu.itemCount
                ).apply {
                    isFavorite = menu.isFavorite
                }
            }
        }

        /**
         * Works like get, but the caller supplies the prefix icon, favorite flag, name and
         * itemCount. menuItemCount still comes from menuCategory.itemCount.
         */
        fun getForZMenuCategory(
            menuCategory: ZMenuCategory,
            isExpanded: Boolean,
            countMap: Map<String, Int>,
            colorConfig: SectionHeaderColorConfig? = null,
            maxItemAllowedInACart: Int? = null,
            prefixIcon: IconData? = null,
            name: String,
            itemCount: Int,
            isFavorite: Boolean?
        ): MenuHeaderData? {
            // In the plain branch, subtitle and categoryId are null, and name comes from the name
            // argument rather than menuCategory.name. So equals and hashCode key on whatever name
            // the caller passed.
            return when {
                // isNullOrEmpty also catches a null name, which returns null before any header is
                // built.
                menuCategory.name.isNullOrEmpty() -> null
                else -> when (menuCategory.isCollapsible) {
                    // Only an isCollapsible of true gives the expandable header. Its subtitle is
                    // the count text rather than a display timing, and categoryAdId is always null
                    // here.
                    true -> MenuExpandableHeaderData(
                        title = menuCategory.name,
                        id = menuCategory.id,
                        subtitle = TextData(BaseExpandableHeaderData.getNoOfItemsText(menuCategory.itemCount)),
                        expanded = isExpanded,
                        countMap = countMap,
                        categoryAdId = null,
                        linkSubtitle = menuCategory.offerData?.clickAction?.let { menuCategory.offerData?.displayOnlyTitle },
                        sectionHeaderColorConfig = colorConfig,
                        menuItemCount = menuCategory.itemCount,
                        titlePrefixIcon = prefixIcon,
                        isFavorite = isFavorite,
                        name = menuCategory.name,
                        itemCount = itemCount
                    )
                    else -> MenuHeaderData(
                        title = menuCategory.name,
                        subtitle = null,
                        id = menuCategory.id,
                        categoryId = null,
                        linkSubtitle = menuCategory.offerData?.clickAction?.let { menuCategory.offerData?.displayOnlyTitle },
                        sectionHeaderColorConfig = colorConfig,
                        menuItemCount = menuCategory.itemCount,
                        prefixIcon = prefixIcon,
                        isFavorite = isFavorite,
                        name = name,
                        itemCount = itemCount
                    )
                }
            }
        }
    }
}
