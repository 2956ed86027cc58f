package app.consumer.main.search.events.data

import android.os.Bundle

/**
 * The screen's arguments as the repository reads them.
 */
class EventListArgs(val bundle: Bundle?) {
    val showLocation: Boolean
        get() = bundle?.getBoolean("show_location", false) ?: false

    /** The events collection the link names ("ctl_id"), or null for all the city's events. */
    val ctlId: String?
        get() = bundle?.getString("ctl_id")
}
