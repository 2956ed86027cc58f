package app.location

/** The page name under which the set-location gate reports its events. */
object LocationPageTracker {
    @JvmStatic
    fun getPageName(): String = "LocationPermissionPage"
}
