/*
 * Holds one action-sheet button as parsed from JSON: title and subtitle text, the action to run on
 * click and an icon, plus tracking data inherited from BaseTrackingData, and it can be an item in
 * a UniversalRvData list.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so two instances compare by identity; clickAction and
 * icon are var and can be replaced after parsing.
 */
class ActionSheetButtonData(

        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,

        @Expose
        @SerializedName("click_action")
        var clickAction: ActionItemData? = null,

        @Expose
        @SerializedName("icon")
        var icon: IconData? = null


) : BaseTrackingData(), UniversalRvData
