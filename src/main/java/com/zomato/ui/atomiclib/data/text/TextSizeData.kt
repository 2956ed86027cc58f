package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.getTextViewType as textViewTypeOf
import java.io.Serializable

/**
 * Font of a server text: weight ("regular", "medium", "semibold", "bold", ...) and size ("100".."900").
 */
data class TextSizeData(
    @SerializedName("style") @Expose var weight: String? = null,
    @SerializedName("size") @Expose var size: String? = null
) : Serializable {

    /** The ZTextView type code for this font (tens digit weight, units digit size). */
    fun getTextViewType(): Int = textViewTypeOf(this)
}
