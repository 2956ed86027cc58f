package com.library.zomato.ordering.crystalrevolutionNew.view

import f.k.d.z.a
import java.io.Serializable

/**
 * Both timestamps are nullable, so either end of an interval may be absent.
 */
data class StartStopIntervalTrackingDTO(@a val startTimestamp: Long?, @a val stopTimeStamp: Long?) : Serializable
