package com.application.zomato.bookmarks.adapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One item of a plan page's story section: its image, heading and item type. */
class BookmarksAdapterListener : Serializable {
    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("heading")
    var heading: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null
}
