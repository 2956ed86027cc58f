package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 * [shouldUsePaymentSDK] is 1 when the cart sheet takes payment through the payments SDK.
 */
class ZomalandCartActionData : Serializable {
    @SerializedName("should_use_payment_sdk")
    @Expose
    var shouldUsePaymentSDK: Int? = null

    /** The event's numeric id. */
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    /** The event id as the link named it. */
    @SerializedName("event_id")
    @Expose
    var eventId: String? = null

    /** Tracking parameters sent back with the cart's calls. */
    @SerializedName("postback_params")
    @Expose
    var postbackParams: String? = null

    constructor()

    /** A cart opened from a link: the event, its city, the link's tracking and whether the payment SDK pays. */
    constructor(id: Int?, cityId: Int?, eventId: String?, postbackParams: String?, shouldUsePaymentSDK: Int?) {
        this.id = id
        this.cityId = cityId
        this.eventId = eventId
        this.postbackParams = postbackParams
        this.shouldUsePaymentSDK = shouldUsePaymentSDK
    }
}
