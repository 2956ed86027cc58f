package app.edition.poller.ui

import com.zomato.commons.network.Resource
import com.zomato.library.edition.poller.EditionLifecyclePoller
import com.zomato.library.edition.poller.EditionPollerType
import q8.r.m
import q8.r.s

open class PollerState(
    val lifecycleOwner: m,
    val pollingEndpoint: String,
    val pollerType: EditionPollerType
) {
    /**
     * PollerCallback posts every poll outcome here.
     */
    val result: s<Resource<EditionPollerResponse>> = s()
    /**
     * Null until a poller is assigned.
     */
    var poller: EditionLifecyclePoller? = null
}
