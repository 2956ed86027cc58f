/*
 * Request model for loading KYC options; it carries the postback params string as postback_params,
 * null by default.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormGetRequestModel

data class EditionKYCOptionsGetRequestModel(
    @Expose
    @SerializedName("postback_params") val postbackParams: String? = null
) : FormGetRequestModel()
