package app.notification.prefs

/** What a notification category's row tells its page: toggles turned on or off, by toggle id. */
interface NotificationPrefsInteraction {
    fun onPrefsChanged(changes: Map<String, Boolean>)
}
