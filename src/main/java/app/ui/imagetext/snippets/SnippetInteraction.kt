package app.ui.imagetext.snippets

import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

/**
 * Taps on image-text type 30 snippets.
 */
interface SnippetInteraction {
    fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
}
