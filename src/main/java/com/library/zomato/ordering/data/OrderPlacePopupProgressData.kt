/*
 * Progress block of OrderPlacePopupData: a TextData title plus display_duration, an integer whose
 * unit nothing here fixes; both are null when absent.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderPlacePopupProgressData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("display_duration") @Expose val displayDuration: Int? = null
): Serializable
