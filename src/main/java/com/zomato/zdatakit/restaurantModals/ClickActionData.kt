package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server-given action of the restaurant models: what kind it is and the deeplink it opens. */
open class ClickActionData(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("deeplink") @Expose var deeplink: String? = null
) : Serializable
