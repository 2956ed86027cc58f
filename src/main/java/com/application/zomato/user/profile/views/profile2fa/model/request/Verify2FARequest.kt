/*
 * Body for submitting a one-time code, with an optional hash and email; hash uses the same JSON
 * key as SFAResults.hash.
 */
package com.application.zomato.user.profile.views.profile2fa.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Verify2FARequest(@Expose
@SerializedName("otp")
val otp: String?, @Expose
@SerializedName("hash")
val hash: String? = null, @Expose
@SerializedName("email")
val email: String? = null): Serializable
