/*
 * Gson-mapped tip limit: an integer amount paired with its error text.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A missing key leaves either field null.
 */
data class TipLimitData(
    @Expose @SerializedName("amount") val amount: Int? = null,
    @Expose @SerializedName("error_text") val errorText: TextData? = null
): Serializable
