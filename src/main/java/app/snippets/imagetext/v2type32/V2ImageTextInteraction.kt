/*
 * Callbacks for the type 32 snippet: one for its action button and one for the whole card.
 */
package app.snippets.imagetext.v2type32

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32

interface V2ImageTextInteraction {
    fun onImageTextSnippetDataType32ActionButtonClicked(snippetData: V2ImageTextSnippetDataType32?)
    fun onImageTextSnippetDataType32Clicked(snippetData: V2ImageTextSnippetDataType32?)
}
