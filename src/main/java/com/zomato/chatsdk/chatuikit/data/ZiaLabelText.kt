/*
 * Gson model for one label: an optional variant string and its TextData, read from the JSON keys
 * "variant" and "text", with @Expose on both fields.
 */
package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaLabelText(
    @Expose
    @SerializedName("variant")
    val variant: String?,
    @Expose
    @SerializedName("text")
    val textData: TextData
) :
    Serializable
