/*
 * Bottom-container data parsed from JSON: an optional title and icon plus a click action. Because
 * clickAction overrides the FooterClickListener member, code written against that interface can
 * read the action.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.data.interfaces.FooterClickListener
import java.io.Serializable

data class ZStoryBottomContainer(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
) : BaseTrackingData(), Serializable, FooterClickListener
