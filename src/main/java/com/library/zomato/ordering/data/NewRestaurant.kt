/*
 * Holds a restaurant page response read by Gson, with tabs, a toolbar action wrapper, sections and
 * metadata, each null when its key is absent. It also carries tracking data and can be used as a
 * recycler-view item.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class NewRestaurant : BaseTrackingData(), UniversalRvData, Serializable {

    @SerializedName("tabs")
    @Expose
    var tabs: List<RestaurantTabData?>? = null
        /**
         * The setter is private, so other code can only read this field, while Gson writes the
         * field directly.
         */
        private set

    @SerializedName("toolbar")
    @Expose
    var userActionButton: UserActionButtonDataWrapper? = null
        private set

    @SerializedName("sections")
    @Expose
    var sections: List<RestaurantSectionModel>? = null

    @SerializedName("meta_data")
    @Expose
    var metaData: RestaurantMetaData? = null

    /**
     * Returns the first section whose sectionType equals the given string exactly. If sections is
     * null, empty or has no match, it returns null, and when two sections share a type the earlier
     * one wins.
     */
    fun findSection(section: String): RestaurantSectionModel? {
        return sections?.firstOrNull { it.sectionType == section }
    }
}
