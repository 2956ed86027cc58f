/*
 * Holds an optional start and stop timestamp pair, serializable and exposed to Gson.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose
import java.io.Serializable

data class StartStopIntervalTrackingDTO(@Expose val startTimestamp: Long?, @Expose val stopTimeStamp: Long?) : Serializable
