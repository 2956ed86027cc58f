/*
 * Gson-mapped progress bar model: totalProgress is read from the "progress" key or its alternate
 * name "value", along with a background color and a list of progress colors.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class ProgressBarData @JvmOverloads constructor(
    @SerializedName("progress", alternate = ["value"])
    @Expose
    var totalProgress : Int,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData?,

    @SerializedName("progress_colors")
    @Expose
    val progressColors: List<ColorData>?
) : Serializable
