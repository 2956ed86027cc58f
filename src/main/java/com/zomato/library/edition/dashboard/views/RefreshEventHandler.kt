/*
 * When the event's data is an EditionRefreshPagesModel, the observer's fragment gets its postback
 * params as the request sequence, an emptied adapter and a view-model refresh; any other data is
 * ignored.
 */
package com.zomato.library.edition.dashboard.views

import com.zomato.library.edition.misc.models.EditionRefreshPagesModel

import app.events.Event
import edition.dashboard.listeners.RefreshEventObserver

class RefreshEventHandler(val observer: RefreshEventObserver<*>) : Function1<Event, kotlin.Unit> {
    override fun invoke(event: Event): kotlin.Unit {
        observer.fragment.apply {
            (event.data as? EditionRefreshPagesModel)?.let {
                viewModel.requestSequence = it.postbackParams
                adapter.clearItems()
                viewModel.refresh()
            }
        }
    }
}
