/*
 * Pairs a limit type string with its parsed payload. Gson builds it through
 * LimitItemJsonDeserializer.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(LimitItemJsonDeserializer::class)
data class LimitItemData(@SerializedName("type")
                         @Expose
                         val limitType: String? = null,
                         val limitData: Any? = null) : Serializable {

    companion object {
        /**
         * The JSON key that holds the limit type.
         */
        const val TYPE = "type"
    }
}
