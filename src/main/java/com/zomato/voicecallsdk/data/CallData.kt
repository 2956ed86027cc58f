package com.zomato.voicecallsdk.data

import com.zomato.voicecallsdk.call.CallMode
import java.io.Serializable

/**
 * What the call screen is opened with: its mode (updated as the call moves on), the order it is
 * about and the access token used to place it.
 */
data class CallData(
    var callMode: CallMode?,
    val restaurantName: String?,
    val orderId: String?,
    val accessToken: String?
) : Serializable
