/*
 * Host callbacks for the type-39 snippet: a card click with its data, and a toggle click with a
 * Boolean callback the host calls when it is done.
 */
package app.ui.snippet.v2imagetext

import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39

interface V2ImageTextInteraction {
    fun onV2ImageTextClick(data: V2ImageTextSnippetDataType39?)

    fun onToggleButtonClick(data: ToggleButtonData, callback: (Boolean) -> Unit)
}
