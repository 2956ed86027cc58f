package app.notification.prefs

import com.application.zomato.notification.data.NotificationFullPrefsResponse
import com.application.zomato.notification.data.NotificationFullSaveResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The notification preferences calls: the user's categories and toggles, and saving changed toggles. */
interface NotificationPrefsApi {
    @GET("notification_preferences.json")
    fun getNotificationPrefs(@QueryMap params: Map<String, String>): Call<NotificationFullPrefsResponse>?

    @POST("notification_preferences/save.json")
    fun saveNotificationPrefs(@Body body: NotificationFullSaveResponse): Call<NotificationFullSaveResponse>?
}
