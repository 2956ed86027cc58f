/*
 * Gson-mapped switch for showing customisation, paired with an optional bottom button; both fields
 * are nullable without defaults, so Kotlin callers must pass both.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class CustomisationData(
    @Expose
    @SerializedName("show_customisation")
    val showCustomisation: Boolean?,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?
) : Serializable
