/*
 * Pairs tag data read from top_view with button data read from right_button. Both fields are
 * mutable and stay null when their key is absent from the JSON.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartCheckoutButtonData(
    @SerializedName("top_view")
    @Expose
    var infoData: TagData? = null,

    @SerializedName("right_button") @Expose var rightButtonData: ButtonData? = null
) : Serializable
