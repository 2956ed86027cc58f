package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Metadata of a restaurant page's tabs, as the master API sends it: the tabs in their order. */
class TabsMetadata : Serializable {

    @SerializedName("tabs")
    @Expose
    var tabs: List<TabData?>? = null
}
