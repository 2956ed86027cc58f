/*
 * Holds a sub-tab's type string and its untyped payload; SubTabV2Deserializer builds it, reading
 * the type from the key in TYPE.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(SubTabV2Deserializer::class)
data class SubTabV2(
    @SerializedName(TYPE)
    @Expose
    val subTabType: String?,
    val data: Any?
) : Serializable {
    companion object {
        const val TYPE = "type"
    }
}
