/*
 * Handles bus events for the KYC fragment. Only an event whose data is an EditionRefreshPagesModel
 * has an effect: it sets the view model's post body to that model's postback params and calls
 * showOverlay again. Every other event is ignored.
 */
package com.zomato.library.edition.options

import app.events.Event
import edition.kyc.observers.RefreshPagesEventObserver
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel

class RefreshPagesEventHandler(
    private val observer: RefreshPagesEventObserver<*>
) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        if (event.data is EditionRefreshPagesModel) {
            with(observer.fragment) {
                viewModel.postBody = (event.data as EditionRefreshPagesModel).postbackParams
                viewModel.showOverlay()
            }
        }
    }
}
