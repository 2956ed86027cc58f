package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormGetRequestModel

/** Loads an application form page; [kycType] picks the KYC variant. */
class EditionFormGetRequestModel(
    @Expose @SerializedName("kyc_type") val kycType: String? = null
) : FormGetRequestModel()
