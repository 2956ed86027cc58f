/*
 * A closed set of four singleton markers, which allows exhaustive when checks.
 */
package app.ui.marker.data

sealed class ItemMarker {
    object Footer2 : ItemMarker()
    object Header2 : ItemMarker()
    object Divider : ItemMarker()
    object Selected : ItemMarker()
}
