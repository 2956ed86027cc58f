/*
 * Holds a bottom sheet description that Gson reads from JSON: title and subtitle text, a list of
 * action buttons and a type string.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All four properties are nullable, so a key missing from the JSON leaves its value null.
 */
data class BottomSheetDataTypeV1(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("buttons") val buttons: List<ActionButton>?,
    @Expose @SerializedName("bottomSheetType") val bottomSheetType: String?) : Serializable
