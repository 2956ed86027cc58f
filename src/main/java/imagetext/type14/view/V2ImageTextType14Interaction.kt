/*
 * Lists the callbacks a type-14 snippet view raises: a whole-snippet click, a subtitle tail tap, a
 * right action from the button or action layout, and an impression on each bind.
 */
package imagetext.type14.view

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14

interface V2ImageTextType14Interaction {
    fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
}
