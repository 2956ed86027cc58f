package app.snippet.imagetext.type41

import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41

/** Told when an image-text type-41 snippet is tapped. */
interface ImageTextType41Interaction {
    fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
}
