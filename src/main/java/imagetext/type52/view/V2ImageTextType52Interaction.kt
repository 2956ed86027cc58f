/*
 * Receives the click action of a tapped type-52 snippet, which may be null.
 */
package imagetext.type52.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V2ImageTextType52Interaction {
    fun onActionClicked(action: ActionItemData?)
}
