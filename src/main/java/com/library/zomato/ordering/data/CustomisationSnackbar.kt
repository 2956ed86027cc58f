/*
 * Gson-mapped snackbar content for customisation: a title text and a background colour, both
 * nullable and defaulting to null, so an empty object is valid.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CustomisationSnackbar(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
