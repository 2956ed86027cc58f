/*
 * Supplies a bullet point's title and subtitle from its model to the shared text-snippet renderer;
 * a null field yields null for that part.
 */
package shared.app.library.edition.misc.renderers

import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A bullet point: title and subtitle. */
class EditionListRenderer :
    EditionTextSnippetRenderer<EditionBulletTextModel>(EditionBulletTextModel::class.java) {
    override fun title(item: EditionBulletTextModel): TextData? = item.titleData

    override fun subtitle(item: EditionBulletTextModel): TextData? = item.subTitleData
}
