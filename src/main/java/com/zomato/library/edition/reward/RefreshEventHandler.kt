/*
 * For any event, refetches reward data through the view model of the fragment held by the owning
 * listener.
 */
package com.zomato.library.edition.reward

import app.events.Event
import app.base.library.edition.rewards.EventBusListener

class RefreshEventHandler(val owner: EventBusListener) : (Event) -> Unit {
    override fun invoke(it: Event) {
        owner.fragment.viewModel.fetchData()
    }
}
