/*
 * Callbacks for a type 6 snippet: a tap on the whole snippet, or a tap on one of its actions,
 * passed along with that snippet.
 */
package app.crystal.snippet.type6.callback

import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface Type6SnippetListener {

    fun onSnippetClicked(snippet: CrystalSnippetDataType6)

    fun onSnippetActionClicked(action: ActionItemData, snippet: CrystalSnippetDataType6)
}
