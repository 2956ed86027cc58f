package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Title and subtitle are fixed once built; clickAction and icon are var and can be replaced later.
 * Every field defaults to null.
 */
class ActionSheetButtonData(

        @a
        @c("title")
        val title: TextData? = null,

        @a
        @c("subtitle")
        val subtitle: TextData? = null,

        @a
        @c("click_action")
        var clickAction: ActionItemData? = null,

        @a
        @c("icon")
        var icon: IconData? = null


) : BaseTrackingData(), UniversalRvData
