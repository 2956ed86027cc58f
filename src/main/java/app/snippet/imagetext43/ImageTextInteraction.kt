/*
 * Callback through which the type 43 snippet reports a click with its action data.
 */
package app.snippet.imagetext43

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextInteraction {
    fun onImageTextType43Click(actionData : ActionItemData?)
}
