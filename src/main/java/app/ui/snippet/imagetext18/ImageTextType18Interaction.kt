/*
 * Receives a type-18 card's impression, always passed non-null data, and its clicks, whose data
 * may be null.
 */
package app.ui.snippet.imagetext18

import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18

interface ImageTextType18Interaction {
    fun onImageTextType18Impression(data: ImageTextSnippetDataType18)

    fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
}
