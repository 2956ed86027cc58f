/*
 * Forwards each value into the mediator as UniversalRvData. Null passes through; other non-null
 * types throw on the cast.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class UniversalRvDataObserver<T>(
    private val liveData: MediatorLiveData<UniversalRvData>
) : Observer<T> {
    override fun onChanged(t: T) {
        liveData.value = t as UniversalRvData?
    }
}
