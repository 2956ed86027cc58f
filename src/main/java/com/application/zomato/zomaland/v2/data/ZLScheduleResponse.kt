package com.application.zomato.zomaland.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The festival event's schedule: its days (or stages) as sections, each with its rows. */
class ZLScheduleResponse : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("sections")
    var sections: List<ZLScheduleSection>? = null
}
