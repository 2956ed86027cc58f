/*
 * Callbacks for a tap on the whole text snippet and for its right icon's action, which also gets a
 * progress callback.
 */
package app.snippet.type3

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import app.ui.action.ActionClickEvent

interface TextSnippetType3Interaction {
    fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    fun onTextSnippetType3RightIconClick(actionItem: ActionItemData?, callback: ActionClickEvent?)
}
