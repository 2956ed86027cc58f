/*
 * A Serializable result of an address flow, carrying the previous state and id, the address, its
 * location and an optional success action.
 */
package com.library.zomato.ordering.order.address.v2

import app.location.address.UserAddressMapper
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class AddressResultModel(
    val oldState: SavedLocationType?=null,
    val oldId: Int?=null,
    val userAddress: UserAddress?=null,
    val zomatoLocation : ZomatoLocation? = userAddress?.let {
        UserAddressMapper.toZomatoLocation(it)
    },
    var addressUpdateSuccessActionData : ActionItemData?=null
) : Serializable
