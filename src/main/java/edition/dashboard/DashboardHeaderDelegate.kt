/*
 * Renders each EditionSwitcherModel as a text snippet whose title is the model's titleData; every
 * other part comes from EditionTextSnippetRenderer.
 */
package edition.dashboard

import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.snippets.EditionTextSnippetRenderer

/** The month switcher: its title. */
class DashboardHeaderDelegate(private val listener: app.edition.interaction.EditionCompositeListener) :
    EditionTextSnippetRenderer<EditionSwitcherModel>(EditionSwitcherModel::class.java) {
    /**
     * A null titleData is passed on as is.
     */
    override fun title(item: EditionSwitcherModel): TextData? = item.titleData
}
