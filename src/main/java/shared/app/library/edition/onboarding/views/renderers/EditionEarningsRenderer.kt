/*
 * Supplies only the title of the calculator's earnings model to the shared text-snippet renderer;
 * it has no subtitle or button of its own and takes an optional earnings callback.
 */
package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionCashbackValueModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The estimated earnings of the onboarding calculator. */
class EditionEarningsRenderer(private val listener: shared.app.library.edition.onboarding.views.viewholders.earnings.ScrollCallback? = null) :
    EditionTextSnippetRenderer<EditionCashbackValueModel>(EditionCashbackValueModel::class.java) {
    override fun title(item: EditionCashbackValueModel): TextData? = item.titleData
}
