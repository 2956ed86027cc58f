/*
 * Carries a timer's start and end durations as Longs, plus the state to show once it ends, all
 * read from JSON.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData

/**
 * Every property defaults to null, so an empty object leaves the whole timer unset.
 */
data class TimerData(
    @Expose
    @SerializedName("start_time_duration")
    val startTime: Long? = null,
    @Expose
    @SerializedName("end_time_duration")
    val endTime: Long? = null,
    @Expose
    @SerializedName("end_state")
    val timerEndText: TimerEndState? = null
) : TagData()
