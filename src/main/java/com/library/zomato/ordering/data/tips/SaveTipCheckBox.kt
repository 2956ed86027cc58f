/*
 * Gson model for a tip-saving checkbox, holding an optional title and a mutable checked flag.
 */
package com.library.zomato.ordering.data.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveTipCheckBox(
    @Expose
    @SerializedName(value = "title")
    val title: String? = null,
    @Expose
    @SerializedName(value = "is_checked")
    var isChecked: Boolean? = false,
)
