/*
 * Gson maps these two values to phone_number and resend_count; resendCount is a var, and as a
 * plain class, equality is by reference.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditionOTPRequestModel(
    @Expose
    @SerializedName("resend_count")
    var resendCount: Int?,
    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String?) : Serializable
