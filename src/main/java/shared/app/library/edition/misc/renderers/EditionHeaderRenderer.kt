/*
 * Supplies the title and subtitle of a gradient header model to the shared text-snippet renderer;
 * either is null when the model lacks it.
 */
package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionGradientTextModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A header on a gradient: title and subtitle. */
class EditionHeaderRenderer :
    EditionTextSnippetRenderer<EditionGradientTextModel>(EditionGradientTextModel::class.java) {
    override fun title(item: EditionGradientTextModel): TextData? = item.titleData

    override fun subtitle(item: EditionGradientTextModel): TextData? = item.subtitleData
}
