/*
 * Lists the image view shapes that Gson reads from the lowercase JSON strings circle, rectangle,
 * rounded and sheet.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ImageType {
    @Expose
    @SerializedName("circle")
    CIRCLE,
    @Expose
    @SerializedName("rectangle")
    RECTANGLE,
    @Expose
    @SerializedName("rounded")
    ROUNDED,
    @Expose
    @SerializedName("sheet")
    SHEET,
}
