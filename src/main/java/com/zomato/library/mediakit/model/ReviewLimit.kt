package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Review length limits: the minimum and maximum characters a review may have. */
class ReviewLimit : Serializable {
    @Expose
    @SerializedName("min_length")
    var minLength: Int = 0

    @Expose
    @SerializedName("max_length")
    var maxLength: Int = 0
}
