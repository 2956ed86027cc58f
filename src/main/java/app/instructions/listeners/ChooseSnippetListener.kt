/*
 * Passes a chosen snippet item to the fragment's view model. It first records the selection, then
 * handles the item's click action with the item as data. Deselection does nothing.
 */
package app.instructions.listeners

import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData

class ChooseSnippetListener (
    val fragment: InstructionsFragment
): app.menu.filter.ChooseSnippetListener {
    override fun onSnippetSelected(t: ChooseSnippetItemData) {
        fragment.viewModel?.onChooseSnippetSelected(t)
        fragment.viewModel?.handleActionClick(t.clickAction, t)
    }

    override fun onSnippetDeselected(t: ChooseSnippetItemData) {

    }

}
