/*
 * Wraps a list of bottom-section items as one DrawerSectionData entry.
 */
package app.drawer.section

import com.library.zomato.ordering.views.actionBar.DrawerSectionData

data class DrawerBottomSection(
    val items: List<DrawerBottomSectionItem>
) : DrawerSectionData
