/*
 * Carries the data block of both two-factor responses: the hash, message id, call flag, entity and
 * verification type.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only authVerificationType is a var and can change after parsing; only hash has a default.
 */
data class SFAResults(@Expose
@SerializedName("hash")
val hash: String? = null,
@Expose
@SerializedName("message_uuid")
val messageUUID: String?,
@Expose
@SerializedName("make_call")
val makeCall: Boolean?,

@Expose
@SerializedName("entity")
val entity: String?,
@Expose
@SerializedName("auth_verification_type")
var authVerificationType: String?): Serializable
