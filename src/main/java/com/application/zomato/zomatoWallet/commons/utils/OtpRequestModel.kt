/*
 * Carries the phone details for an OTP request, read from phone, country_id, country_code and a
 * TextData title. Every field is nullable and defaults to null.
 */
package com.application.zomato.zomatoWallet.commons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OtpRequestModel(
    @Expose
    @SerializedName("phone")
    val phone: String? = null,
    @Expose
    @SerializedName("country_id")
    val countryId: String? = null,
    @Expose
    @SerializedName("country_code")
    val countryCode: String? = null,
    @Expose @SerializedName("title")
    val title: TextData? = null,
) : Serializable
