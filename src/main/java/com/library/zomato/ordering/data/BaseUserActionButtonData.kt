/*
 * Gson-mapped action button model built on BaseTrackingData: a title, an enabled flag and a click
 * action, each null when its key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

open class BaseUserActionButtonData : BaseTrackingData(), Serializable {

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    /**
     * The enabled state arrives as an integer, not a Boolean.
     */
    @SerializedName("is_enabled")
    @Expose
    var isEnabled: Int? = null

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

    var color: Int? = null
}
