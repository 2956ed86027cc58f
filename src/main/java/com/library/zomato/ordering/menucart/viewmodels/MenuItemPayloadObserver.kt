/*
 * Forwards each value into the mediator as a menu item payload. Null passes through; any other
 * non-null type throws on the cast.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MenuItemPayloadObserver<T>(
    private val liveData: MediatorLiveData<MenuItemPayload>
) : Observer<T> {
    override fun onChanged(t: T) {
        liveData.value = t as MenuItemPayload?
    }
}
