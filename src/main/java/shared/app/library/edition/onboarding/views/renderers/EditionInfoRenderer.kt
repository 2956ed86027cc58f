package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionFeeSnippetModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The card fee box: its two sections' titles. */
class EditionInfoRenderer :
    EditionTextSnippetRenderer<EditionFeeSnippetModel>(EditionFeeSnippetModel::class.java) {
    override fun title(item: EditionFeeSnippetModel): TextData? = item.leftSection?.titleData

    override fun subtitle(item: EditionFeeSnippetModel): TextData? = item.rightSection?.titleData
}
