/*
 * Supplies a grid tile's title and subtitle from its image-text type 2 data to the shared
 * text-snippet renderer; spanCount defaults to one and is kept as a public value.
 */
package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A grid tile (image-text type 2): title and subtitle. */
class EditionGridItemRenderer(val spanCount: Int = 1) :
    EditionTextSnippetRenderer<EditionImageTextSnippetType2Data>(EditionImageTextSnippetType2Data::class.java) {
    override fun title(item: EditionImageTextSnippetType2Data): TextData? = item.titleData

    override fun subtitle(item: EditionImageTextSnippetType2Data): TextData? = item.subTitleData
}
