/*
 * Wraps each new action in a one-shot Event that also carries the repository's res id and
 * pro-membership flag, then publishes it.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.payments.upi.common.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class GoldActionObserver<T>(
    private val liveData: MediatorLiveData<Event<GoldActionWithTrackingData>>,
    private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {
    override fun onChanged(t: T) {
        // A null value passes through the cast, but a non-null value that is not an ActionItemData
        // throws. The second GoldActionData argument is fixed at 1.
        liveData.value = Event(
            GoldActionWithTrackingData(
                viewModel.repository.resId,
                viewModel.repository.isProMember,
                GoldActionData(t as ActionItemData?, 1)
            )
        )
    }
}
