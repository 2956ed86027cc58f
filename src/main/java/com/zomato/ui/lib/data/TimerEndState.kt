/*
 * Describes what a timer shows and triggers once it has run out: a nullable title text and a
 * nullable action item, both read from JSON.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TimerEndState(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("timer_end_action")
    val timerEndAction: ActionItemData?
) : Serializable
