/*
 * Settings for one text input: title, prefilled text, hint, its param_key, and the length limits
 * with their error text.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * maxLength and warningLength are nullable Ints, and errorMessage maps from max_length_error;
 * nothing here checks how warningLength relates to maxLength.
 */
data class TextInputField(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("prefill")
    val prefill: TextData?,
    @Expose
    @SerializedName("hint")
    val hint: TextData?,
    @Expose
    @SerializedName("param_key")
    val key: String?,
    @Expose
    @SerializedName("max_length")
    val maxLength: Int?,
    @Expose
    @SerializedName("max_length_error")
    val errorMessage: TextData? = null,
    @Expose
    @SerializedName("warning_length")
    val warningLength: Int?

) : Serializable
