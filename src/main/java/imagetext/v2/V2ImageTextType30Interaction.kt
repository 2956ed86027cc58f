/*
 * Callbacks for a type 30 snippet: one passes the whole snippet's data on a tap, the other passes
 * its button's action.
 */
package imagetext.v2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30

interface V2ImageTextType30Interaction {
    fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30)
    fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData)
}
