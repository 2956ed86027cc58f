package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Top of the plan page header: a background image (its aspect ratio sizes the header) and two
 * images drawn over it on the left and right.
 */
data class RalteVioHeaderTopContainer(
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("image1") @Expose val image1: ImageData? = null,
    @SerializedName("image2") @Expose val image2: ImageData? = null
) : Serializable
