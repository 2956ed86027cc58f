package app.consumer.core.settings.navigation

/** Where the settings rows lead; the settings screen implements it and its list calls it by row. */
interface SettingsNavigation {
    fun openAddedPlaces()
    fun openAddPlace()
    fun openEditProfile()
    fun openAccountSettings()
    fun openDocuments()
    fun openTelvoTia()
    fun openNotificationPrefs()
}
