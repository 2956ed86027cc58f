/*
 * Pairs a state name with its parsed payload; Gson builds it through StateTypeDeserializer, which
 * reads STATE and fills data from the matching object.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(StateTypeDeserializer::class)
data class StateTypeBasedData(
        @SerializedName(STATE)
        @Expose
        val state: String?,
        var data: Any?
) : Serializable {
    companion object {
        const val STATE = "state"
    }
}
