/*
 * Handles the result of an API-call action on a type-9 image-text snippet. Both outcomes clear the
 * snippet's loader flag and ask the home interaction to redraw the snippet; only a success goes on
 * to a follow-up step.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.library.zomato.ordering.utils.SearchEvent
import app.events.Event
import app.events.EventBus
import app.http.Callback

class ActionApiCallback(
    val action: ApiCallActionData,
    val model: HomeListViewModel,
    val type: V2ImageTextSnippetDataType9
) : Callback<Any> {

    override fun onFailure(e: Throwable?) {
        // The flag is cleared before showBottomButtonLoader so the redraw sees the loader off.
        // Failure does nothing beyond that: no retry and no error shown here.
        type.showLoader = false
        model.interactionHome?.showBottomButtonLoader(type)

    }

    override fun onSuccess(response: Any) {
        type.showLoader = false
        model.interactionHome?.showBottomButtonLoader(type)
        val refreshSubTabsData =
            action.successAction?.actionData as? RefreshSubTabsData
        // A RefreshSubTabsData success action is posted on the EventBus under SearchEvent. Any
        // other success reloads the initial home data.
        if (refreshSubTabsData != null) {
            val actionListEvent = Event(
                SearchEvent,
                refreshSubTabsData
            )
            EventBus.post(actionListEvent)
        } else {
            model.getInitialData()
        }
    }
}
