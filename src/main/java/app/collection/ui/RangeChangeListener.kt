/*
 * Callback that reports a start and end position pair whenever a range changes.
 */
package app.collection.ui

interface RangeChangeListener {
    fun onRangeChanged(startPosition: Int, endPosition: Int)
}
