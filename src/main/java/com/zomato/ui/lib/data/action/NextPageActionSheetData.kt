/*
 * Action sheet payload with a title, a subtitle and a list of buttons; it inherits tracking fields
 * from BaseTrackingData and can be used wherever ActionData is expected.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NextPageActionSheetData: BaseTrackingData(), ActionData {
    @SerializedName("items")
    @Expose
    var items: List<ActionSheetButtonData>? = null

    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

    /**
     * Has neither Expose nor SerializedName, so it is meant to be set in code rather than read
     * from the response.
     */
    var extraData: Any? = null
}
