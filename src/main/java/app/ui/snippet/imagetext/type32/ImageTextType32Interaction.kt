/*
 * Receives taps from a type 32 snippet, on the card or on its bottom button, with the bound data.
 */
package app.ui.snippet.imagetext.type32

import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32

interface ImageTextType32Interaction {
    fun onSnippetType32BottomButtonClicked(clickedItem: ImageTextSnippetDataType32?)
    fun onSnippetType32Clicked(clickedItem: ImageTextSnippetDataType32?)
}
