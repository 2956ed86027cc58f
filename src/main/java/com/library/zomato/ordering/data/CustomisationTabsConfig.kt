package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An item's customisation tabs (each showing some of its groups) and which one is selected;
 * [selectedTabId] is changed as the user moves between tabs.
 */
data class CustomisationTabsConfig(
    @Expose
    @SerializedName("tabs")
    val tabs: List<CustomisationTabs>? = null,
    @Expose
    @SerializedName("selected_tab_id")
    var selectedTabId: String? = null
) : Serializable
