/*
 * Pairs an optional type string with text from JSON, where the key title fills the property text,
 * and both default to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CartItemDescriptionData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("title") @Expose val text: TextData? = null
) : Serializable
