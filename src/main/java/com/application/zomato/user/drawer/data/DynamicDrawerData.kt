package com.application.zomato.user.drawer.data

import app.drawer.section.DrawerBottomSection
import app.drawer.section.DrawerBottomSectionItem
import app.drawer.section.DrawerImageData
import app.drawer.section.DrawerListingSectionData
import app.drawer.section.DrawerTagSection
import app.home.menu.data.SideMenuData
import com.application.zomato.tabbed.data.Section
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData

/**
 * The side menu (drawer) as the list of sections it shows, in order: the action bar, the menu's
 * sections, then the bottom items. DrawerDataObserver turns the sections into rows.
 */
data class DynamicDrawerData(val sections: List<DrawerSection>?) {

    companion object {
        const val TYPE_ACTION_BAR = "action_bar"
        const val TYPE_LISTING = "listing"
        const val TYPE_IMAGE = "image"
        const val TYPE_TAG = "tag"
        const val TYPE_BOTTOM = "bottom"

        /**
         * A section with items is a listing; one with an image and a click action (and no items)
         * is an image banner; any other is a single tagged row. Each keeps its section's tracking.
         */
        @JvmStatic
        fun create(menuData: SideMenuData): DynamicDrawerData {
            val sections = ArrayList<DrawerSection>()
            menuData.actionBarItems?.takeIf { it.isNotEmpty() }?.let {
                sections.add(DrawerSection(TYPE_ACTION_BAR, ActionItemsBarData(it)))
            }
            menuData.sections?.forEach { section -> sections.add(createSection(section)) }
            menuData.bottomSections?.takeIf { it.isNotEmpty() }?.let { items ->
                sections.add(
                    DrawerSection(TYPE_BOTTOM, DrawerBottomSection(items.map { DrawerBottomSectionItem(it.title, it.clickAction) }))
                )
            }
            return DynamicDrawerData(sections)
        }

        private fun createSection(section: Section): DrawerSection {
            val image = section.image
            val clickAction = section.clickAction
            val drawerSection = when {
                section.items != null -> DrawerSection(
                    TYPE_LISTING,
                    DrawerListingSectionData(section.title, section.items.map { item ->
                        DrawerListingItem(item.iconData, item.title, item.tag, item.clickAction).apply {
                            trackingDataList = item.trackingDataList
                            cleverTapTrackingDataList = item.cleverTapTrackingDataList
                        }
                    })
                )
                image != null && clickAction != null -> DrawerSection(TYPE_IMAGE, DrawerImageData(image, clickAction))
                else -> DrawerSection(
                    TYPE_TAG,
                    DrawerTagSection(section.icon, section.title, section.tagData, clickAction, section.ratingSnippetItemData)
                )
            }
            drawerSection.trackingDataList = section.trackingDataList
            drawerSection.cleverTapTrackingDataList = section.cleverTapTrackingDataList
            return drawerSection
        }
    }
}
