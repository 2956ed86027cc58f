/*
 * Callback through which an action snippet's host receives a button's click action, which may be
 * null.
 */
package app.ui.actionsnippet

import app.snippet.callbacks.BaseCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionSnippetType3Listener : BaseCallback {
    fun onActionSnippetType3ButtonClick(action: ActionItemData?)
}
