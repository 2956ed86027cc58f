package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose as a
import java.io.Serializable

/**
 * Both timestamps are nullable, so either end of an interval may be absent.
 */
data class StartStopIntervalTrackingDTO(@a val startTimestamp: Long?, @a val stopTimeStamp: Long?) : Serializable
