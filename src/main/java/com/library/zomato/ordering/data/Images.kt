/*
 * Groups an image URL, stored in the field named image, with separate active and inactive Image
 * records.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Images {
    @SerializedName("url")
    @Expose
    var image: String? = null

    @SerializedName("active")
    @Expose
    var active: Image? = null

    @SerializedName("inactive")
    @Expose
    var inactive: Image? = null
}
