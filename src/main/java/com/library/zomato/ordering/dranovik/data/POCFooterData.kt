/*
 * Gson model for a footer whose buttons are read from the "vertical_buttons" JSON key.
 */
package com.library.zomato.ordering.dranovik.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

/**
 * The list is null, not empty, when that key is missing.
 */
data class POCFooterData(
        @SerializedName("vertical_buttons")
        @Expose
        val verticalButtons: List<ButtonData>? = null
) : Serializable
