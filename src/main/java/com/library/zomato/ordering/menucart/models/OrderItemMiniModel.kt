/*
 * Top level of an ordered item, holding id, quantity, name, name_slug and its
 * OrderItemGroupMiniModel groups.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * quantity is a nullable Int, so a missing key gives null rather than zero; groups is var so it
 * can be replaced after parsing.
 */
data class OrderItemMiniModel(@Expose @SerializedName("id") val itemId: String?,
                              @Expose @SerializedName("quantity") val quantity: Int?,
                              @Expose @SerializedName("name") val itemName: String?,
                              @Expose @SerializedName("name_slug") val nameSlug: String?,
                              @Expose @SerializedName("groups") var groups: List<OrderItemGroupMiniModel>? = null)
    : Serializable
