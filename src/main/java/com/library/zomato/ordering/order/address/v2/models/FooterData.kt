/*
 * Gson-mapped footer carrying one optional, reassignable title string.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FooterData(
    @SerializedName("title")
    @Expose
    var title: String? = null
)
