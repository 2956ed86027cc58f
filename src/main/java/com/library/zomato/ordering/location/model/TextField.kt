package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A free-text field of an address form: its label, hint and whether it may stay empty. */
data class TextField(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
    @Expose @SerializedName("is_optional") val isOptional: Boolean? = null
) : Serializable
