package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One section of the app config's about-us page: a titled row, opening its link when it has one. */
class AboutUsSection : Serializable {
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("deeplink_url")
    @Expose
    var deeplinkUrl: String? = null

    /** A section without a title text has nothing to show. */
    val isInvalid: Boolean
        get() = title?.text.isNullOrEmpty()
}
