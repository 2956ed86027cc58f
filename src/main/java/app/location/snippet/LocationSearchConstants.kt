package app.location.snippet

/** Names the location screens share: the kinds of toolbar they show and their tap events. */
object LocationSearchConstants {
    /** The toolbar of a location screen that fills its own activity (going back closes it). */
    const val TOOLBAR_TYPE_FULLSCREEN = "fullscreen"

    /** The event of a tap in the app-wide (global) location list. */
    const val EVENT_NAME_GLOBAL_LOCATION_LIST_TAP = "global_location_list_tap"
}
