/*
 * Pairs an optional title with an optional click action, and either may be null.
 */
package app.drawer.section

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

data class DrawerBottomSectionItem(
    val title: TextData?,
    val clickAction: ActionItemData?
)
