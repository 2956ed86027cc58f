package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A promotion (offer) a user can save: its type and the dates it runs, as the user reads them. */
class ZPromo : Serializable {
    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("friendly_start_date")
    var friendlyStartDate: String? = null

    @Expose
    @SerializedName("friendly_end_date")
    var friendlyEndDate: String? = null
}
