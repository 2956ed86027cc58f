/*
 * Holds the Gson-mapped accordion settings for subclasses: an optional icon, a mutable expanded
 * flag and a fixed collapsible flag, both defaulting to false.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.utils

import com.zomato.ui.atomiclib.data.IconData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class AccordionBaseConfigData : Serializable {
    @SerializedName("icon")
    @Expose
    val accordionIcon: IconData? = null
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = false
    @SerializedName("is_collapsible")
    @Expose
    val isCollapsible: Boolean? = false
}
