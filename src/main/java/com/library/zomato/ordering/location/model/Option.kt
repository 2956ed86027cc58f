/*
 * One selectable choice with an id and display text.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Option(
        @Expose @SerializedName("id") val id: String? = null,
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
): Serializable
