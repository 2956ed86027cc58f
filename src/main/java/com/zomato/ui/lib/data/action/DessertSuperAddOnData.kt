/*
 * Action payload that groups a HeaderData, a list of OrderItemData and a CheckoutButtonData, each
 * nullable and read by Gson from snake_case keys.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData, so it is both tracking data and an ActionData; a null orderItems means
 * the key was absent, which differs from an empty list.
 */
data class DessertSuperAddOnData(
                                @SerializedName("header")
                                @Expose
                                val header: HeaderData?,
                                @SerializedName("order_items")
                                @Expose
                                val orderItems: List<OrderItemData>?,
                                @SerializedName("checkout_button")
                                @Expose
                                val checkoutButton: CheckoutButtonData?,
                                ) : BaseTrackingData(), ActionData
