/*
 * Declares one callback that passes a snippet's click action, its handler data and the click event
 * to whatever object handles it.
 */
package app.home.bookmark

import app.ui.action.ActionClickEvent
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface SnippetClickListener {
    fun handleClickActionEvent(
        actionData: ActionItemData?,
        data: SnippetClickHandlerData?,
        clickEvent: ActionClickEvent
    )
}
