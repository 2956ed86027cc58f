/*
 * Routes taps on type 6 crystal snippets to the fragment's view model as action clicks, passing
 * the snippet's click action and the snippet itself. Taps on action items inside a snippet do
 * nothing here, because that callback has an empty body.
 */
package app.instructions.listeners

import app.crystal.snippet.type6.callback.Type6SnippetListener
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CrystalSnippetClickListener (
     val fragment: InstructionsFragment
) : Type6SnippetListener{
    override fun onSnippetClicked(snippetClickData: CrystalSnippetDataType6) {
        fragment.viewModel?.handleActionClick(snippetClickData?.clickAction, snippetClickData)
    }

    override fun onSnippetActionClicked(
        actionItem: ActionItemData,
        snippetData: CrystalSnippetDataType6
    ) {
    }

}
