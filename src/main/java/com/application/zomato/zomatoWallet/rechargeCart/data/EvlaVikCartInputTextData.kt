/*
 * Extends InputTextData with settings for a numeric amount field: current value, subtitle, prefix
 * symbol, min and max bounds, and an alternate error text.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EvlaVikCartInputTextData(
    var fieldValue: Float? = 0F,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("prefix") @Expose val prefixSymbol: TextData? = null,
    @SerializedName("max_value") @Expose val maxValue: Float? = null,
    @SerializedName("min_value") @Expose val minValue: Float? = null,
    @SerializedName("alternate_error_text") @Expose val alternateErrorText: TextData? = null
) : InputTextData(), Serializable
