/*
 * Describes the delivery background: an optional color list, an optional image and an optional
 * anchor height, each read by Gson from its own JSON key.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData

import java.util.ArrayList

data class DeliveryBgData(

    @Expose
    @SerializedName("colors")
    val colors: ArrayList<ColorData>?,

    @Expose
    @SerializedName("image")
    val image: ImageData?,

    @Expose
    @SerializedName("anchor_height")
    val anchorHeight: Double?

)
