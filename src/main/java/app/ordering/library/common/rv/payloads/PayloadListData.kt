package app.ordering.library.common.rv.payloads

/**
 * One change to a shown list that a view model asks its adapter to make without resetting the
 * list: [Update] rebinds the row at a position with a payload.
 */
sealed class PayloadListData {
    /** Rebinds the row at [position] with [payload] (a partial bind when the payload is known). */
    data class Update(val position: Int, val payload: Any?) : PayloadListData()
}
