/*
 * Declares the two hooks that snippet API results report to: running an action item, and updating
 * one snippet with response data.
 */
package f.a.a.a.genericsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

abstract class SheetActionHandler {
    abstract fun handleAction(actionItem: ActionItemData?)
    abstract fun handleSnippetUpdate(snippet: UniversalRvData?, data: SnippetResponseData?)
}
