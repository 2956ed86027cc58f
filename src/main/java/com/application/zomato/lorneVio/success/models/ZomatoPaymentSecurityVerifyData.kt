/*
 * Security verification block nested in the restaurant section under verify_data, made of an
 * optional image, title text and button, and kept Serializable like the section that holds it.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZomatoPaymentSecurityVerifyData (
    @Expose @SerializedName("image") public val image: ImageData? = null,
    @Expose @SerializedName("title") public val title: TextData? = null,
    @Expose @SerializedName("button") public val button: ButtonData? = null): Serializable
