/*
 * Describes one row inside a Section's items list, with a nullable title, tag, click action and
 * icon, the last read from the key "icon" into iconData. It extends BaseTrackingData rather than
 * implementing Serializable like several sibling models.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class SideBarItem(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("tag")
    @Expose
    val tag: TagData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData?,
    @SerializedName("icon")
    @Expose
    val iconData: IconData?
): BaseTrackingData()
