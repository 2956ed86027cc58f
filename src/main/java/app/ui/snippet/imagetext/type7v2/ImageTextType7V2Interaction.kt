/*
 * Receives taps on a v2 type 7 image-text snippet, with the bound data.
 */
package app.ui.snippet.imagetext.type7v2

import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

interface ImageTextType7V2Interaction {
    fun onImageTextType7V2Click(clickedItem: ZV2ImageTextSnippetDataType7?)
}
