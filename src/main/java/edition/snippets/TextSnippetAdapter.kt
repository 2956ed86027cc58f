/*
 * Fills the shared text layout with a gradient text model's title and subtitle.
 */
package edition.snippets

import com.zomato.library.edition.misc.models.EditionGradientTextModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A text on a gradient: title and subtitle. */
class TextSnippetAdapter(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionGradientTextModel>(EditionGradientTextModel::class.java) {
    /**
     * A null or empty title hides its view.
     */
    override fun title(item: EditionGradientTextModel): TextData? = item.titleData

    override fun subtitle(item: EditionGradientTextModel): TextData? = item.subtitleData
}
