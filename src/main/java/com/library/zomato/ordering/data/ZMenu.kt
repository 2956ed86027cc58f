package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One menu of a restaurant (e.g. "Combos", "Main course"): its categories of dishes. */
class ZMenu : Serializable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /** Filter tags that show this menu only when exactly they are the applied filters. */
    @SerializedName("show_only_on_filter_applied")
    @Expose
    var showOnlyOnFilterApplied: ArrayList<String>? = null

    @SerializedName("categories")
    @Expose
    var categories: ArrayList<ZMenuCategory>? = null
}
