/*
 * Holds the bottom row of an order item: a title, a left icon and an optional click action, with
 * tracking data inherited from its base class. Title and icon have no defaults, so Kotlin callers
 * must pass both.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class OrderItemBottomSectionData(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("left_icon") @Expose val leftIcon: IconData?,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
): BaseTrackingData(), Serializable
