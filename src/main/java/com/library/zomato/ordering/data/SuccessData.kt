/*
 * Holds a success payload whose concrete class depends on its type string; SuccessDataDeserialiser
 * fills both fields.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(SuccessDataDeserialiser::class)
data class SuccessData(
    val type: String? = null,
    val data: Any? = null
) : Serializable {
    companion object {
        const val TYPE: String = "type"
        const val ALERT: String = "alert"
    }
}
