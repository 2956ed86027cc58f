/*
 * Bundles optional popup data, a source string and a cancel-tap listener as a Serializable data
 * class.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import app.menu.analytics.CancelListener
import com.library.zomato.ordering.data.OrderPlacePopupData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null.
 */
data class CancelDialogV2Data(
    var popupData: OrderPlacePopupData? = null,
    var source : String? = null,
    var cancelTapTrackHelper : CancelListener? = null): Serializable
