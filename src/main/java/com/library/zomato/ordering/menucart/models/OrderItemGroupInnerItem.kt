/*
 * Innermost level of an ordered item: id, name and name_slug, each read from its JSON key and left
 * null when that key is absent.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItemGroupInnerItem(@Expose @SerializedName("id") val itemId: String?,
                                   @Expose @SerializedName("name") val itemName: String?,
                                   @Expose @SerializedName("name_slug") val nameSlug: String?)
    : Serializable
