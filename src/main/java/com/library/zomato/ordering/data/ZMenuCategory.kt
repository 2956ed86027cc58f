package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A category of a menu and the dishes in it. */
class ZMenuCategory : Serializable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("items")
    @Expose
    var items: ArrayList<ZMenuItem>? = null
}
