/*
 * Holds a poll sample's timestamp and polling time in seconds, both nullable and exposed to Gson.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose
import java.io.Serializable

data class PollDataTrackingDTO(
    @Expose val timestamp: Long?,
    @Expose val pollingTimeInSeconds: Long?,
) : Serializable {

}
