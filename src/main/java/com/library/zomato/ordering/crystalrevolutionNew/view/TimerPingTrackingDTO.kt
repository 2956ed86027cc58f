/*
 * Snapshot of one timer ping: a timestamp plus nullable connection and picture-in-picture flags,
 * the MQTT and PiP flags defaulting to null.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose
import java.io.Serializable

data class TimerPingTrackingDTO(@Expose val timestamp: Long?,
                     @Expose val isMqttConnected: Boolean? = null,
                     @Expose val isNetworkConnected: Boolean?,
                     @Expose val isPipVisible: Boolean? = null
): Serializable
