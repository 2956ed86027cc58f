/*
 * A DrawerSectionData pairing an optional title with a non-null list of DrawerListingItem entries.
 */
package app.drawer.section

import com.application.zomato.user.drawer.data.DrawerListingItem
import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.atomiclib.data.text.TextData

data class DrawerListingSectionData(
    val title: TextData?,
    val items: List<DrawerListingItem>
) : DrawerSectionData
