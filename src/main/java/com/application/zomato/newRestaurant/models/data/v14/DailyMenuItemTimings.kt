/*
 * Gson-mapped daily menu time window: start and end dates, start and end times, and a timing
 * string.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DailyMenuItemTimings : Serializable {

    /**
     * Dates and times stay unparsed Strings, so any format checking falls to the code that reads
     * them.
     */
    @SerializedName("start_date")
    @Expose
    var startDate: String? = null

    @SerializedName("timing_str")
    @Expose
    var timingStr: String? = null

    @SerializedName("start_time")
    @Expose
    var startTime: String? = null

    @SerializedName("end_time")
    @Expose
    var endTime: String? = null

    @SerializedName("end_date")
    @Expose
    var endDate: String? = null

}
