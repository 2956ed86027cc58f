/*
 * Pairs a collapse count with a TextData label, both nullable; because the class is Serializable,
 * a non-null label must be Serializable too for serialization to succeed.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZMenuCollapseData(
        @SerializedName("collapse_count") @Expose val collapseCount : Int?,
        @SerializedName("label") @Expose val collapseLabel : TextData?
): Serializable
