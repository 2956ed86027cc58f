package app.consumer.main.search.events.data

import android.os.Bundle

/**
 * The screen's arguments as the repository reads them.
 */
class EventListArgs(val bundle: Bundle?) {
    val showLocation: Boolean
        get() = bundle?.getBoolean("show_location", false) ?: false
}
