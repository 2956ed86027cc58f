/*
 * Lists the two directions a bottom container can take, matched from the JSON strings horizontal
 * and vertical.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class Orientation : Serializable {
    @SerializedName("horizontal")
    @Expose
    HORIZONTAL,

    @SerializedName("vertical")
    @Expose
    VERTICAL
}
