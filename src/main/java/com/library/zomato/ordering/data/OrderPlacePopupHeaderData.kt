/*
 * Gson-parsed, Serializable title and subtitle pair that fills the header slot of
 * OrderPlacePopupData; either part may be null.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderPlacePopupHeaderData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null
) : Serializable
