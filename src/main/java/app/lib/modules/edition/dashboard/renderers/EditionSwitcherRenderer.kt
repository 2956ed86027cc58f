/*
 * Renders a spend category's title through the shared text renderer and reports taps to the
 * category listener.
 */
package app.lib.modules.edition.dashboard.renderers

import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** A spend category of the dashboard; a tap toggles it as a filter. */
class EditionSwitcherRenderer(private val listener: edition.dashboard.snippets.category.CategoryListener) :
    EditionTextSnippetRenderer<EditionCategoryStateModel>(EditionCategoryStateModel::class.java) {
    /**
     * The title follows isActive: the active state's title when true, else the inactive state's; a
     * missing state gives no title.
     */
    override fun title(item: EditionCategoryStateModel): TextData? = (if (item.isActive) item.activeState else item.inactiveState)?.titleData

    override fun onItemClicked(item: EditionCategoryStateModel, position: Int) {
        // The tapped position goes along with the item.
        listener.onCategoryStateChanged(item, position)
    }
}
