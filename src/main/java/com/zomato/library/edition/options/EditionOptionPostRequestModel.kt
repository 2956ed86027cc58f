/*
 * Body posted for a chosen option. The flow type must always be given, while latitude and
 * longitude are optional strings that default to null.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormPostRequestModel

data class EditionOptionPostRequestModel(
    @Expose
    @SerializedName("flow_type")
    val flowType: String,
    @Expose
    @SerializedName("latitude")
    val latitude: String? = null,
    @Expose
    @SerializedName("longitude")
    val longitude: String? = null
) : FormPostRequestModel()
