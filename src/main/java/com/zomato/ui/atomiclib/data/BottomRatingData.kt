/*
 * Pairs a title TextData with a Double from JSON key "rating"; both are nullable without defaults,
 * so callers must pass them.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BottomRatingData(
        @SerializedName("title")
        @Expose
        val textData: TextData?,

        @SerializedName("rating")
        @Expose
        val value: Double?) : Serializable
