/*
 * Gson-mapped action payload holding postback params and an address id, both optional, so either
 * JSON key may be absent.
 */
package com.library.zomato.ordering.dranovik.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * addressId is a var and can be reassigned after parsing, while postbackParams stays fixed.
 */
data class DranoVikActionData(
        @SerializedName("postback_params")
        @Expose
        val postbackParams: String? = null,
        @SerializedName("address_id")
        @Expose
        var addressId: Int? = null
) : ActionData
