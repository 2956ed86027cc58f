/*
 * Holds one state config entry. Gson builds it only through StateConfigDeserializer, which sets
 * identifier and puts a typed payload in data, or null for identifiers it does not know.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(StateConfigDeserializer::class)
data class StateConfig(@SerializedName("identifier") @Expose val identifier: String?,
                       var data: Any?) :
        Serializable {
    companion object {
        const val IDENTIFIER: String = "identifier"
    }
}
