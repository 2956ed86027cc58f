package shared.app.ui.lib.universal.rv.renderers

import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

/** Told when an image-text type-31 snippet (or its button) is tapped. */
interface ImageTextType31Listener {
    fun onImageTextType31Click(item: ImageTextSnippetDataType31?)
}
