/*
 * Fills the shared text layout with an image tile's title and subtitle.
 */
package edition.snippets

import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** An image tile (image-text type 2): title and subtitle. */
class ImageSnippetAdapter :
    EditionTextSnippetRenderer<EditionImageTextSnippetType2Data>(EditionImageTextSnippetType2Data::class.java) {
    override fun title(item: EditionImageTextSnippetType2Data): TextData? = item.titleData

    /**
     * No button is returned, so bindView hides the button and a tap does nothing.
     */
    override fun subtitle(item: EditionImageTextSnippetType2Data): TextData? = item.subTitleData
}
