/*
 * Pairs a pill's state string with an untyped payload; the JsonAdapter annotation makes Gson build
 * every PillConfig through PillStateTypeDeserializer.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(PillStateTypeDeserializer::class)
data class PillConfig(
    @SerializedName(STATE) @Expose val state: String?,
    var data: Any?
) : Serializable {
    companion object{
        const val STATE = "state"
    }
}
