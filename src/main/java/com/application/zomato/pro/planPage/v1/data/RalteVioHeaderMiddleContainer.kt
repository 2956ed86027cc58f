/*
 * Holds the middle section of the header: a background image and a list of items, each left null
 * when its JSON key is absent.
 */
package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class RalteVioHeaderMiddleContainer(
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("items") @Expose val items: List<RalteVioHeaderMiddleContainerItem>? = null
) : Serializable
