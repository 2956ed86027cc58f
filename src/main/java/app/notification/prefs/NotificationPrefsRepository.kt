package app.notification.prefs

import androidx.lifecycle.LiveData
import com.application.zomato.notification.data.NotificationFullPrefsResponse
import com.zomato.commons.network.Resource

/**
 * Results arrive only through the prefs and saveStatus LiveData, never as return values.
 */
interface NotificationPrefsRepository {

    // observe this LD to get notification prefs
    val prefs: LiveData<Resource<NotificationFullPrefsResponse>>
    // observe to get the save pref status
    val saveStatus: LiveData<Resource<String>>
    // calls api to get the notification prefs and update itto the LiveData
    fun fetchPrefs()
    // calls the save prefs api and updates the LiveData saveStatus
    fun savePrefs(map: Map<String, Boolean>)
}
