package app.ui.views.imagetext.type8

import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8

/** Told when an image-text type-8 snippet is tapped. */
interface ImageTextType8Interaction {
    fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
}
