package app.base.library.edition.dashboard.renderers

import com.zomato.library.edition.dashboard.models.EditionSwitcherModel
import com.zomato.ui.atomiclib.data.text.TextData
import edition.dashboard.snippets.switcher.SwitchListener
import edition.snippets.EditionTextSnippetRenderer

/**
 * The month switcher: shows the selected month; a tap moves to the next month of the list (after
 * the last, back to the first), unless the switcher's arrows are disabled while a month loads.
 */
class EditionSwitcherRenderer(private val listener: SwitchListener) :
    EditionTextSnippetRenderer<EditionSwitcherModel>(EditionSwitcherModel::class.java) {

    override fun title(item: EditionSwitcherModel): TextData? =
        item.switchList?.firstOrNull { it.isSelected == true }?.titleData ?: item.titleData

    override fun onItemClicked(item: EditionSwitcherModel, position: Int) {
        if (item.rightAction?.isDisabled == true) return
        val months = item.switchList.orEmpty()
        if (months.isEmpty()) return
        val selected = months.indexOfFirst { it.isSelected == true }
        val next = (selected + 1) % months.size
        listener.onSwitchClicked(months[next], position)
    }
}
