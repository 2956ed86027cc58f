/*
 * Describes one location form field by id and type, with optional text field, location tag and
 * selector parts that default to null.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Field(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("textfield") val textfield: TextField? = null,
        @Expose @SerializedName("location_tags") val locationTag: LocationTag? = null,
    @Expose @SerializedName("selector") val selector: Selector? = null
): Serializable
