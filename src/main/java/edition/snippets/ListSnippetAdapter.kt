/*
 * Fills the shared text layout with a bullet point's title and subtitle.
 */
package edition.snippets

import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A bullet point: title and subtitle. */
class ListSnippetAdapter(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionBulletTextModel>(EditionBulletTextModel::class.java) {
    /**
     * A null or empty title hides its view, leaving only the subtitle.
     */
    override fun title(item: EditionBulletTextModel): TextData? = item.titleData

    override fun subtitle(item: EditionBulletTextModel): TextData? = item.subTitleData
}
