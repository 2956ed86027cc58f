package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A plain text of a promo (title, subtitle, button text). */
class TextObject : Serializable {
    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null
}
