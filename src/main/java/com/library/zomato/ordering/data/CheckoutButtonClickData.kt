/*
 * Serializable Gson wrapper for one optional click action, read from the click_action key and null
 * by default.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutButtonClickData(
    @Expose @SerializedName("click_action") val clickActionData : ActionItemData? = null,
) : Serializable
