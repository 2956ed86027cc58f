/*
 * A contract for adding and removing listeners of resolved ZomatoLocation results.
 */
package app.location

interface LocationObservable {
    fun addLocationObserver(observer: LocationResultListener)
    fun removeLocationObserver(observer: LocationResultListener)
}
