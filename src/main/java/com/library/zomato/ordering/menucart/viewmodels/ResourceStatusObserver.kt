/*
 * Publishes only the status of each Resource value as a one-shot Event. Non-Resource values and
 * null statuses publish nothing.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.commons.network.Resource
import app.payments.upi.common.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ResourceStatusObserver<T>(
    private val liveData: MediatorLiveData<Event<Resource.Status>>
) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? Resource<Any>)?.status?.let {
            liveData.value = Event(it)
        }
    }
}
