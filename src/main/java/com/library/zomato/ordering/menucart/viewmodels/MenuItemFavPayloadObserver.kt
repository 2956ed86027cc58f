/*
 * Forwards each value into the mediator as a fav payload. Null is forwarded as null; a non-null
 * value of another type throws on the cast.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class MenuItemFavPayloadObserver<T>(
    private val liveData: MediatorLiveData<MenuItemFavPayload>
) : Observer<T> {
    override fun onChanged(t: T) {
        liveData.value = t as MenuItemFavPayload?
    }
}
