/*
 * Holds a form key and value for applying a promo, plus an error text for a zero amount, as an
 * ActionData.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three fields default to null, so any of them may be absent.
 */
data class ApplyPromoActionData(

        @SerializedName("form_key")
        @Expose
        val formKey: String? = null,

        @SerializedName("form_value")
        @Expose
        val formValue: String? = null,

        @SerializedName("zero_amount_error")
        @Expose
        val zeroAmountError: String? = null): ActionData
