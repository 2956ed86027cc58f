package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model class consists button data list
 *
 */
data class ButtonList (
        @Expose @SerializedName("orientation") val orientation : String? = null,
        @Expose @SerializedName("items") val items : List<ButtonData>? = null) : Serializable
