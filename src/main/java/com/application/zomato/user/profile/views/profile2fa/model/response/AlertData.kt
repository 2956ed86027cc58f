/*
 * Describes an alert to show, read by Gson from the title, message, image and positive_action keys
 * into shared text, image and button models.
 */
package com.application.zomato.user.profile.views.profile2fa.model.response

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null so callers can build a partial alert; positiveAction alone is a var
 * and can be replaced after parsing.
 */
data class AlertData(@Expose
@SerializedName("title")
val title: TextData? = null,
                     @Expose
                     @SerializedName("message")
                     val message: TextData? = null,
                     @Expose
                     @SerializedName("image")
                     val image: ImageData? = null,
                     @Expose
                     @SerializedName("positive_action")
                     var positiveAction: ButtonData? = null
):Serializable
