package app.menu.filter

/**
 * The menu's delivery location row. Only the listener type and the communicator its taps
 * (unnamed.LocationClickListener) reach are written so far.
 */
open class LocationViewHolder(@JvmField val communicator: LocationCommunicator) {

    /** The row's change-location and location-action taps. */
    interface LocationCommunicator {
        fun onLocationActionClicked()
        fun onLocationChangeClicked()
    }
}
