/*
 * Holds four optional lists of rider pings, timer pings, poll data and start-stop intervals. Each
 * list is mapped by Gson to a snake_case key, and the class is Serializable.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RiderTrackingDTO (
    @Expose @SerializedName("rider_ping_list") val riderPingTrackingList : List<RiderPingTrackingDTO>?,
    @Expose @SerializedName("timer_ping_list") val timerPingTrackingList : List<TimerPingTrackingDTO>?,
    @Expose @SerializedName("poll_data_list")val pollDataTrackingList : List<PollDataTrackingDTO>?,
    @Expose @SerializedName("start_stop_interval")val startStopIntervalList : List<StartStopIntervalTrackingDTO>?
) : Serializable
