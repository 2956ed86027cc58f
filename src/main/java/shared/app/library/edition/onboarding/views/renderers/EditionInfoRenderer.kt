/*
 * Supplies the fee box's two section titles to the shared text-snippet renderer, the left one as
 * title and the right one as subtitle, and reports row taps to an optional listener.
 */
package shared.app.library.edition.onboarding.views.renderers

import com.zomato.library.edition.onboarding.models.EditionFeeSnippetModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The card fee box: its two sections' titles. */
class EditionInfoRenderer(private val listener: InfoListener? = null) :
    EditionTextSnippetRenderer<EditionFeeSnippetModel>(EditionFeeSnippetModel::class.java) {
    /**
     * A missing section gives a null title rather than failing.
     */
    override fun title(item: EditionFeeSnippetModel): TextData? = item.leftSection?.titleData

    override fun subtitle(item: EditionFeeSnippetModel): TextData? = item.rightSection?.titleData

    /** Taps on the fee box. */
    interface InfoListener {
        fun onInfoClicked(data: EditionFeeSnippetModel)
    }

    override fun onItemClicked(item: EditionFeeSnippetModel, position: Int) {
        listener?.onInfoClicked(item)
    }
}
