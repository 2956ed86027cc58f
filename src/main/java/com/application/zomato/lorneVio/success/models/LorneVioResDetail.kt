/*
 * Restaurant details shown inside the restaurant section: a pre-title, a title, a subtitle and an
 * image, plus an animation flag.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class LorneVioResDetail (
    @Expose @SerializedName("pre_title") public val preTitle: TextData? = null,
    @Expose @SerializedName("title") public val title: TextData? = null,
    @Expose @SerializedName("subtitle") public val subtitle: TextData? = null,
    @Expose @SerializedName("animate") public val showAnimation: Int? = null,
    @Expose @SerializedName("image") public val image: ImageData? = null) : Serializable
