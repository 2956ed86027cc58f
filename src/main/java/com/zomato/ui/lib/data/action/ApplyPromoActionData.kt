package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * formKey and formValue override ActionData members. zeroAmountError is its own field.
 */
data class ApplyPromoActionData(

        @c("form_key")
        @a
        val formKey: String? = null,

        @c("form_value")
        @a
        val formValue: String? = null,

        @c("zero_amount_error")
        @a
        val zeroAmountError: String? = null): ActionData
