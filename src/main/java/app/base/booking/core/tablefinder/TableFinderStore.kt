package app.base.booking.core.tablefinder

import java.io.Serializable

/**
 * Keeps the table finder's current search (date, time, party size) while the user moves between
 * the finder and a restaurant's availability page; null until a search was made.
 */
class TableFinderStore private constructor() {

    var tableFinderData: Serializable? = null

    companion object {
        private val instance = TableFinderStore()

        @JvmStatic
        fun getInstance(): TableFinderStore = instance
    }
}
