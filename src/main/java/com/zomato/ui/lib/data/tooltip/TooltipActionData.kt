/*
 * Gson-mapped tooltip action with an optional title, delay, auto-dismiss value and view id; every
 * field is nullable and stays null when its JSON key is absent.
 */
package com.zomato.ui.lib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Implementing ActionData lets this payload be carried wherever an ActionData is expected.
 */
data class TooltipActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("delay")
    @Expose
    val delayInSec: Int? = null,

    @SerializedName("auto_dismiss_after")
    @Expose
    val autoDismissAfter: Int? = null,

    @SerializedName("view_id")
    @Expose
    val viewId: String? = null
) : ActionData
