package com.zomato.ui.atomiclib.data.interfaces

/** An item that can show a shimmer while its content loads. */
interface AddressViewActions {
    var startShimmer: Boolean?
}
