package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds optional volume and weight limits parsed from JSON. It is open so that LimitDataWithId can
 * extend it.
 */
open class GlobalLimitData : Serializable {
    @SerializedName("volume")
    @Expose
    var volume: LimitData? = null
        /**
         * The setter is private, so only Gson's reflective field writes fill these values.
         */
        private set

    @SerializedName("weight")
    @Expose
    var weight: LimitData? = null
        private set
}
