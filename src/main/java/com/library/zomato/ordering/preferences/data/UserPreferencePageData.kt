/*
 * Describes one preference page from the fetch response. Gson fills its header, bottom buttons,
 * Config and snippet items, and the JSON key "items" maps to the property results. It also
 * inherits BaseTrackingData.
 */
package com.library.zomato.ordering.preferences.data

import com.library.zomato.ordering.data.HeaderData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserPreferencePageData(
    @Expose @SerializedName("header")
    val header: HeaderData?,
    @Expose @SerializedName("bottom_buttons")
    val bottomButtons: List<ButtonData?>?,
    @Expose @SerializedName("config")
    val config: Config?,
    @Expose @SerializedName("items")
    val results: List<SnippetResponseData?>?
) : BaseTrackingData()
