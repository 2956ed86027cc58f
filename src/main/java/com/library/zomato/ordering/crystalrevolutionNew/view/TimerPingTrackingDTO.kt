package com.library.zomato.ordering.crystalrevolutionNew.view

import f.k.d.z.a
import java.io.Serializable

/**
 * Every field is nullable, so a ping may arrive with any value missing.
 */
data class TimerPingTrackingDTO(@a val timestamp: Long?,
                     @a val isMqttConnected: Boolean?,
                     @a val isNetworkConnected: Boolean?
): Serializable
