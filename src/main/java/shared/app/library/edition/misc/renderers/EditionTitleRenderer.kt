/*
 * Supplies a text box model's title and subtitle to the shared text-snippet renderer; either is
 * null when the model lacks it.
 */
package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionTextSnippetBoxModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A titled text box: title and subtitle. */
class EditionTitleRenderer :
    EditionTextSnippetRenderer<EditionTextSnippetBoxModel>(EditionTextSnippetBoxModel::class.java) {
    override fun title(item: EditionTextSnippetBoxModel): TextData? = item.titleData

    override fun subtitle(item: EditionTextSnippetBoxModel): TextData? = item.subTitleData
}
