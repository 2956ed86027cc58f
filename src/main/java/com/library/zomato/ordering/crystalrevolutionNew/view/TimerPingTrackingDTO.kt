package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose as a
import java.io.Serializable

/**
 * Every field is nullable, so a ping may arrive with any value missing.
 */
data class TimerPingTrackingDTO(@a val timestamp: Long?,
                     @a val isMqttConnected: Boolean? = null,
                     @a val isNetworkConnected: Boolean?,
                     @a val isPipVisible: Boolean? = null
): Serializable
