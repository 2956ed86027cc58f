/*
 * Forwards each value into the mediator as a Pair. Null passes through; other non-null types throw
 * on the cast.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class PairForwarder<T>(
    private val liveData: MediatorLiveData<Pair<*, *>>
) : Observer<T> {
    override fun onChanged(t: T) {
        liveData.value = t as Pair<*, *>?
    }
}
