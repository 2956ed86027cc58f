/*
 * Groups two ConfigData blocks, read from header_config and item_config. The setters are private,
 * so only deserialization fills them, and a missing block stays null.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class OrderScheduleConfigData : Serializable {
    @SerializedName("header_config")
    @Expose
    var headerConfigData: ConfigData? = null
        private set

    @SerializedName("item_config")
    @Expose
    var itemConfigData: ConfigData? = null
        private set
}
