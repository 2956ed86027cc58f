/*
 * Holds the user's name, email, phone and country details under SerializedName keys. It is
 * Serializable so it can travel inside GenericPaymentSdkData as userDetails.
 */
package com.library.zomato.ordering.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericPaymentSdkUserModel constructor(
    @Expose @SerializedName("user_name") val userName: String? = null,
    @Expose @SerializedName("user_email") val userEmail: String? = null,
    @Expose @SerializedName("is_phone_verified") val isPhoneVerified: Int? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("country_isd_code") val countryISDCode: String? = null,
    @Expose @SerializedName("phone") val phoneNumber: String? = null
) : Serializable
