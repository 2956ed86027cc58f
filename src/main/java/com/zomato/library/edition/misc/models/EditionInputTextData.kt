package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A text input of an edition form: its title and the input itself. */
data class EditionInputTextData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("input") val inputData: InputTextData? = null
) : Serializable
