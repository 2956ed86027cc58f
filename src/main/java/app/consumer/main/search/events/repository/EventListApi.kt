package app.consumer.main.search.events.repository

import app.consumer.main.search.events.data.EventListResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The events page endpoint (relative to the app's API base URL). */
interface EventListApi {
    @GET("events.json")
    fun getEvents(@QueryMap params: Map<String, String>): Call<EventListResponse>
}
