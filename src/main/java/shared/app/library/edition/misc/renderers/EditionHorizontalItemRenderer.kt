/*
 * Supplies the title and subtitle of a horizontal list tile to the shared text-snippet renderer;
 * spanCount defaults to one and is exposed as a public value.
 */
package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionImageTextVerticalType2Model
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A tile of a horizontal list: title and subtitle. */
class EditionHorizontalItemRenderer(val spanCount: Int = 1) :
    EditionTextSnippetRenderer<EditionImageTextVerticalType2Model>(EditionImageTextVerticalType2Model::class.java) {
    override fun title(item: EditionImageTextVerticalType2Model): TextData? = item.titleData

    override fun subtitle(item: EditionImageTextVerticalType2Model): TextData? = item.subTitleData
}
