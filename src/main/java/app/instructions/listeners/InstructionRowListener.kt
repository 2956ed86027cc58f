/*
 * Each tap on a crystal type-1 instruction row goes to the page view model's handleActionClick.
 * The action passed belongs to the part that was tapped (the row itself, its rating view, its
 * right button or its bottom button), and the row's data goes along with it. Left-image taps do
 * nothing. While the fragment has no view model, every tap is dropped.
 */
package app.instructions.listeners

import app.crystal.type1.listener.CrystalSnippetListener
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

/** Taps on an instruction row (and its buttons) run their actions on the instructions page. */
class InstructionRowListener(val fragment: InstructionsFragment) : CrystalSnippetListener {
    override fun onCrystalSnippet1Clicked(snippetData: CrystalSnippetDataType1?) {
        fragment.viewModel?.handleActionClick(snippetData?.clickAction, snippetData)
    }

    override fun onLeftImageClicked(snippetData: CrystalSnippetDataType1?) {}

    /**
     * The rating view supplies its own action, and the position is not used.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, snippetData: CrystalSnippetDataType1?, position: Int) {
        fragment.viewModel?.handleActionClick(actionItemData, snippetData)
    }

    override fun onRightButtonClicked(snippetData: CrystalSnippetDataType1?) {
        fragment.viewModel?.handleActionClick(snippetData?.rightButton?.clickAction, snippetData)
    }

    override fun onBottomButtonClicked(snippetData: CrystalSnippetDataType1?) {
        fragment.viewModel?.handleActionClick(snippetData?.bottomButton?.clickAction, snippetData)
    }
}
