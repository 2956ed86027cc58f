/*
 * List row model with three header texts; shakeMsg is a SingleLiveEvent carrying Unit, a signal
 * with no payload.
 */
package com.library.zomato.ordering.order.address.v2.models

import app.analytics2.SingleLiveEvent
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LocationHeaderV2Data(
    var header: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var shakeMsg: SingleLiveEvent<Unit>? = null,

) : UniversalRvData
