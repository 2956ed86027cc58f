/*
 * Describes a button underline: Gson reads its type and colour, while the stroke size and vertical
 * offset have no JSON keys.
 */
package com.zomato.ui.atomiclib.data.button

import com.zomato.ui.atomiclib.data.ColorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UnderlineButtonData: Serializable {
    @SerializedName("type")
    @Expose
     var type: String? = null

    @SerializedName("color")
    @Expose
     var color: ColorData? = null

    var strokeSize: Int? = null

    var yOffset: Int? = null
}
