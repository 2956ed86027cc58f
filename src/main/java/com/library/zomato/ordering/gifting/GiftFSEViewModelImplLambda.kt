package com.library.zomato.ordering.gifting

import shared.order.lib.core.gifting.GiftFSEViewModelImpl

// Lambda created inside an apply block of GiftFSEViewModelImpl; forwards to the captured callback.
class GiftFSEViewModelImplLambda(private val owner: GiftFSEViewModelImpl.ApplyLambda) : Function0<Unit> {
    /**
     * Runs the callback captured by owner each time this is invoked.
     */
    override fun invoke()  {
        owner.callback.onInvoked()
    }
}
