/*
 * Lists the order stages the JSON status field can hold, mapping each exact uppercase string to a
 * constant through its SerializedName annotation. Gson yields null for a string matching none of
 * them, so OrderDetails.status can be null even when the key is present.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The constructor value is not kept as a property; Gson matches on the SerializedName strings, not
 * on it.
 */
enum class OrderStatus(value: String) : Serializable {
    @Expose
    @SerializedName("PLACED")
    PLACED("PLACED"),
    @Expose
    @SerializedName("PAYMENT_INCOMPLETE")
    PAYMENT_INCOMPLETE("PAYMENT_INCOMPLETE"),
    @Expose
    @SerializedName("PLACED_CALLING_RESTAURANT")
    PLACED_CALLING_RESTAURANT("PLACED_CALLING_RESTAURANT"),
    @Expose
    @SerializedName("RUNNR_PLACING_ORDER")
    RUNNR_PLACING_ORDER("RUNNR_PLACING_ORDER"),
    @Expose
    @SerializedName("CONFIRMED")
    CONFIRMED("CONFIRMED"),
    @Expose
    @SerializedName("IN_KITCHEN")
    IN_KITCHEN("IN_KITCHEN"),
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_NOT_ASSIGNED")
    IN_KITCHEN_RIDER_NOT_ASSIGNED("IN_KITCHEN_RIDER_NOT_ASSIGNED"),
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_ASSIGNED")
    IN_KITCHEN_RIDER_ASSIGNED("IN_KITCHEN_RIDER_ASSIGNED"),
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_ARRIVED")
    IN_KITCHEN_RIDER_ARRIVED("IN_KITCHEN_RIDER_ARRIVED"),
    @Expose
    @SerializedName("ON_THE_WAY")
    ON_THE_WAY("ON_THE_WAY"),
    @Expose
    @SerializedName("DELIVERED")
    DELIVERED("DELIVERED"),
    @Expose
    @SerializedName("REJECTED")
    REJECTED("REJECTED")
}
