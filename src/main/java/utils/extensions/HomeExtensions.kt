package utils.extensions

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs a click action that did not come from a snippet's own callback (a container, a bottom
 * button): handed to the provider's click handling with no snippet data and no click event.
 */
fun BaseSnippetInteractionProvider.sendCustomClickAction(actionItemData: ActionItemData?) {
    handleClickActionEvent(actionItemData, null, null)
}
