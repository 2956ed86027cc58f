package app.ui.snippets.imagetext.type7

import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7

/** Told when an image-text type-7 snippet is tapped. */
interface ImageTextType7Interaction {
    fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
}
