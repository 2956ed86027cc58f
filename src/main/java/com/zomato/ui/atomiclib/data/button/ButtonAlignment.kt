/*
 * Names a button's left, center or right alignment; Gson reads lowercase or uppercase JSON values
 * alike.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName

enum class ButtonAlignment(val alignment: String) {
    @SerializedName("left", alternate = ["LEFT"]) LEFT("left"),
    @SerializedName("center", alternate = ["CENTER"]) CENTER("center"),
    @SerializedName("right", alternate = ["RIGHT"]) RIGHT("right")
}
