package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A choice field of an address form: its label and the options to pick from. */
data class Selector(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("options") val options: List<Tag>? = null
) : Serializable
