/*
 * Carries a JSON reply read through Gson: each property is filled from the key in its
 * SerializedName and stays null when that key is absent, since every default is null.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

class LocationFromLatLngResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("pin_message_data")
    @Expose
    var pinMessageData: MessageData? = null

    /**
     * Read from the plain key location, whereas SaveLocationResponse reads its location from
     * location_data.
     */
    @SerializedName("location")
    @Expose
    var location: ZomatoLocation? = null

    @SerializedName("footer_data")
    @Expose
    var footerData: FooterData? = null

    @SerializedName("ui_data")
    @Expose
    var uiData: UIData? = null
}
