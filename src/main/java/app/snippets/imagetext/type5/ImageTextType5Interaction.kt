/*
 * Callback contract for clicks on image-text type 5 snippets.
 */
package app.snippets.imagetext.type5

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

interface ImageTextType5Interaction {
    fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?)
}
