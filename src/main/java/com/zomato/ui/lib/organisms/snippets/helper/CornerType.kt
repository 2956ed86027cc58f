/*
 * Lists the corner styles that Gson can read from the strings "rectangle", "rounded" and "none".
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CornerType {
    @SerializedName("rectangle")
    @Expose
    RECTANGLE,

    @SerializedName("rounded")
    @Expose
    ROUNDED,

    @SerializedName("none")
    @Expose
    NONE
}
