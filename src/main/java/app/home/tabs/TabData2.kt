/*
 * Describes one bottom tab by its ids, position, title, icons, content description and badge, with
 * interfaces for creating a tab and matching track ids. deepLinkPriority, iconVisibility and
 * tagData are plain constructor parameters, so no property keeps them.
 */
package app.home.tabs

import com.zomato.ui.atomiclib.data.TagData

class TabData2(
    @JvmField val tabId: String,
    @JvmField val trackId: String,
    @JvmField val position: Int,
    @JvmField val title: String,
    @JvmField val activeIcon: String,
    @JvmField val inactiveIcon: String,
    @JvmField val contentDescription: String,
    deepLinkPriority: Int,
    iconVisibility: Int,
    @JvmField val badgeText: String?,
    tagData: TagData?,
    @JvmField val extra: String? = null
) {
    interface TabProvider {
        fun createTab(position: Int): TabData2
    }

    interface TabComparator {
        fun isSameTrack(leftTrackId: String?, rightTrackId: String?): Boolean
    }
}
