/*
 * Middle level of an ordered item: a group with the same id, name and name_slug keys, plus its
 * OrderItemGroupInnerItem entries under "items".
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * items stays null when the JSON has no "items" key, and defaults to null for Kotlin callers who
 * omit it.
 */
data class OrderItemGroupMiniModel(@Expose @SerializedName("id") val itemId: String?,
                                   @Expose @SerializedName("name") val itemName: String?,
                                   @Expose @SerializedName("name_slug") val nameSlug: String?,
                                   @Expose @SerializedName("items") val items: List<OrderItemGroupInnerItem>? = null)
    : Serializable
