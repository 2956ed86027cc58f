/*
 * Extends the input-field model with optional numeric bounds and prefix and suffix text read from
 * JSON; it is also reused, under an alias, as a radio button's subtitle data.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

open class InputText2Data : InputTextData() {
    @SerializedName("max_value")
    @Expose
    val maxValue: Float? = null

    @SerializedName("min_value")
    @Expose
    val minValue: Float? = null

    @SerializedName("prefix")
    @Expose
    val prefixTextData: TextData? = null

    @SerializedName("suffix")
    @Expose
    val suffixTextData: TextData? = null
}
