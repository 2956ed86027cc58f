/*
 * Holds the server's reply to a submitted code, with the same fields as Initiate2FAResponse plus
 * an optional alert and a completion flag.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isCompleted is a nullable Boolean, so readers must handle null apart from false; results comes
 * from the data key, as Initiate2FAResponse.sfaResults does.
 */
data class Verify2FAResponse(@Expose
@SerializedName("status")
val status: String?,
@Expose
@SerializedName("message")
val message: String?,
@Expose
@SerializedName("header")
val header: SFAHeader?,
@Expose
@SerializedName("title")
val title: TextData?,
@Expose
@SerializedName("subtitle")
val subtitle: TextData?,
@Expose
@SerializedName("button")
val button: TextData?,

@Expose
@SerializedName("data")
val results: SFAResults?,
                             @Expose
                             @SerializedName("alert")
                             val alert: AlertData?,
                             @Expose
                             @SerializedName("is_completed")
                             val isCompleted: Boolean?): Serializable
