/*
 * Maps a type 6 image-text card onto the edition text renderer's hooks. Title and subtitle pass
 * through unchanged, so nulls stay null. A tap on the item goes to the composite listener.
 */
package app.ui.imagetext.snippets

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import edition.snippets.EditionTextSnippetRenderer

/** An image-text card ([ImageTextSnippetDataType6]): title and subtitle; a tap runs its click action. */
class ImageTextSnippetDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<ImageTextSnippetDataType6>(ImageTextSnippetDataType6::class.java) {
    override fun title(item: ImageTextSnippetDataType6): TextData? = item.titleData

    override fun subtitle(item: ImageTextSnippetDataType6): TextData? = item.subtitleData

    /**
     * The listener receives only the item; the row's position is dropped.
     */
    override fun onItemClicked(item: ImageTextSnippetDataType6, position: Int) {
        listener.onImageTextType6Click(item)
    }
}
