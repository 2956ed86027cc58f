/*
 * Gson wrapper whose only field, locationData, is read from the JSON key locations.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UIData {
    @SerializedName("locations")
    @Expose
    var locationData: LocationData? = null
}
