package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class FilterActionData : Serializable {
    /** The filters the action opens (the menu header's filter button carries the menu's filters). */
    @SerializedName("filter_info")
    @Expose
    val filterInfo: SearchData.FilterInfo? = null

    /** The filter button the action stands for; its modalKey names the filter sheet to open. */
    @SerializedName("filter_button_state")
    @Expose
    val filterButtonState: FilterObject.FilterButtonState? = null
}
