/*
 * Wraps an action item as a no-argument callback that, when invoked, passes the item to
 * handleActionClick on the observer's fragment.
 */
package com.library.zomato.ordering.location.fragment

import app.location.snippet.LocationSnippetObserver
import app.location.snippet2.LocationSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class AddLocationSnippetAction(
    private val actionData: ActionItemData,
    private val observer: LocationSnippetObserver<*>,
    private val snippetData: LocationSnippetData?
) : () -> Unit {
    override fun invoke() {
        observer.fragment.handleActionClick(actionData)
    }
}
