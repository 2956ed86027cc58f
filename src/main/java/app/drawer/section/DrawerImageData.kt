/*
 * A DrawerSectionData holding an image and its click action; both are required and never null.
 */
package app.drawer.section

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

data class DrawerImageData(
    val image: ImageData,
    val clickActionData: ActionItemData
) : DrawerSectionData
