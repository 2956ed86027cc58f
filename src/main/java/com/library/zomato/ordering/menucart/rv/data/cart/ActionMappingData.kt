/*
 * Holds an id and two optional flags, read from JSON through Gson using the exposed, serialized
 * names.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a missing key leaves it null, not false.
 */
data class ActionMappingData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("is_checked") val isChecked: Boolean? = null,
    @Expose @SerializedName("is_user_actioned") val isUserActioned: Boolean? = null
) : Serializable
