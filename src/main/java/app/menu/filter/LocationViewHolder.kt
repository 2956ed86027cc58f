package app.menu.filter

/**
 * The menu's delivery location row. Only the listener type its callers name is written so far.
 */
open class LocationViewHolder {

    /** The row's change-location and location-action taps. */
    interface LocationCommunicator {
        fun onLocationActionClicked()
        fun onLocationChangeClicked()
    }
}
