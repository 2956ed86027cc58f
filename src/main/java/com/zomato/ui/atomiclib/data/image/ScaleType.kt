/*
 * Maps the JSON scale_mode strings to three scale constants; the string center_fit yields
 * CENTER_INSIDE.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ScaleType {
    @SerializedName("center_fit")
    @Expose
    CENTER_INSIDE,

    @SerializedName("fit_xy")
    @Expose
    FIT_XY,

    @SerializedName("center_crop")
    @Expose
    CENTER_CROP
}
