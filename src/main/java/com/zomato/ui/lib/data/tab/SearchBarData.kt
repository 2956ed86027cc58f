/*
 * Holds the server-sent search bar: placeholder, tap action, leading and trailing icons, layout
 * config, back-button flag and text. Gson reads each field from the snake_case key in its
 * SerializedName, and extending BaseTrackingData lets the bar carry tracking fields.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class SearchBarData(
    @SerializedName("placeholder")
    @Expose
    val placeHolder: String?,

    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData?,

    @SerializedName("trailing_icon")
    @Expose
    val trailingIconData: IconData? = null,

    @SerializedName("leading_icon")
    @Expose
    val leadingIcon: IconData? = null,

    @SerializedName("layout_config")
    @Expose
    val layoutConfig: SearchBarLayoutConfig?,

    @SerializedName("should_show_back_button")
    @Expose
    val shouldShowBackButton: Boolean? = false,

    @SerializedName("text")
    @Expose
    val searchText: TextData? = null
): BaseTrackingData()
