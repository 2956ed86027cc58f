package com.zomato.zdatakit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page's app-indexing info as the server sends it (the section a collection answer carries). */
class AppIndexInfo : Serializable {
    /** The indexed page's title and link. */
    class AppIndexInfoSection : Serializable {
        @SerializedName("title") @Expose
        var title: String? = null

        @SerializedName("url") @Expose
        var url: String? = null
    }
}
