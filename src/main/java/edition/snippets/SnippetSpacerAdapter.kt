/*
 * Shows only the title of the estimated earnings model.
 */
package edition.snippets

import com.zomato.library.edition.onboarding.models.EditionCashbackValueModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The estimated earnings: its title. */
class SnippetSpacerAdapter :
    EditionTextSnippetRenderer<EditionCashbackValueModel>(EditionCashbackValueModel::class.java) {
    /**
     * With no subtitle or button, bindView hides both, so only this text can appear.
     */
    override fun title(item: EditionCashbackValueModel): TextData? = item.titleData
}
