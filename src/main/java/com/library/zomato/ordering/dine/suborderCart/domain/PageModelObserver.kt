/*
 * Forwards each value it observes to a MediatorLiveData of page models, casting the value to a
 * nullable DineSuborderCartPageModel and posting it.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class PageModelObserver<T>(
    private val liveData: MediatorLiveData<DineSuborderCartPageModel>
) : Observer<T> {
    override fun onChanged(t: T) {
        liveData.postValue(t as DineSuborderCartPageModel?)
    }
}
