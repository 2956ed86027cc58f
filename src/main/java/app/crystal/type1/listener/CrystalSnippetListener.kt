/*
 * Callbacks a host implements to react to taps on a crystal type 1 snippet; each one receives the
 * snippet data, which may be null.
 */
package app.crystal.type1.listener

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

interface CrystalSnippetListener {
    fun onCrystalSnippet1Clicked(snippetData: CrystalSnippetDataType1?)
    fun onLeftImageClicked(snippetData: CrystalSnippetDataType1?)
    /**
     * Also passes the tapped rating action and the item's position.
     */
    fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, snippetData: CrystalSnippetDataType1?, position : Int)
    fun onRightButtonClicked(snippetData: CrystalSnippetDataType1?)
    fun onBottomButtonClicked(snippetData: CrystalSnippetDataType1?)
}
