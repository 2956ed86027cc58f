package app.consumer.main.search.events.data

import com.application.zomato.search.events.model.EventData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The events page: a title and the events for the selected dates.
 */
class EventListResponse {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("events")
    var events: ArrayList<EventData>? = null
}
