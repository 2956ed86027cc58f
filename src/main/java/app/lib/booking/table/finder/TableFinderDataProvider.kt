package app.lib.booking.table.finder

import java.io.Serializable

/** Holds the table finder selection shared by its screens. */
class TableFinderDataProvider {

    /** The meeting (date, time, party size) chosen so far; null until one is picked. */
    var meetingData: Serializable? = null

    companion object {
        val shared: TableFinderDataProvider by lazy { TableFinderDataProvider() }
    }
}
