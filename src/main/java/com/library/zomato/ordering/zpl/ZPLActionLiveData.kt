package com.library.zomato.ordering.zpl

import app.analytics2.SingleLiveEvent

/**
 * The league page's requests to the home: a subscription made there changes the home's data, so
 * the home reloads once when this fires.
 */
class ZPLActionLiveData private constructor() : SingleLiveEvent<Void?>() {

    fun refreshHome() {
        postValue(null)
    }

    companion object {
        private val instance = ZPLActionLiveData()

        @JvmStatic
        fun get(): ZPLActionLiveData = instance
    }
}
