/*
 * Holds the body for starting a two-factor check; Gson writes each field under its annotated key,
 * and these keys match those read into SFAResults.
 */
package com.application.zomato.user.profile.views.profile2fa.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Initiate2FARequest(@Expose
@SerializedName("message_uuid")
val messageUUID : String? = null,
@Expose
@SerializedName("make_call")
val makeCall : Boolean? = null,
@Expose
@SerializedName("entity")
val entity: String?
): Serializable
