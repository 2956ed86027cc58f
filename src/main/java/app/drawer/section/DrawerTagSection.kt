/*
 * A DrawerSectionData that bundles display data with an optional click action and rating snippet.
 * All five of its fields are nullable, so any code that renders it must handle each one being
 * absent.
 */
package app.drawer.section

import com.library.zomato.ordering.views.actionBar.DrawerSectionData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

data class DrawerTagSection(
    val icon: IconData?,
    val title: TextData?,
    val tagData: TagData?,
    val clickAction: ActionItemData?,
    val ratingSnippetItemData: RatingSnippetItemData?
) : DrawerSectionData
