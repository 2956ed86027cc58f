/*
 * Pairs an identifier with a payload whose type depends on it; JsonAdapter sends parsing through
 * MQTTStateConfigDeserializer.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@JsonAdapter(MQTTStateConfigDeserializer::class)
data class MQTTStateConfigData(
    @SerializedName("identifier")
    @Expose
    val identifier: String?,
    val data: Any?
) : Serializable
