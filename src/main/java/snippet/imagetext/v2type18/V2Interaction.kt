/*
 * Callback through which the type 18 card reports taps with its item.
 */
package snippet.imagetext.v2type18

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18

interface V2Interaction {
    fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?)
}
