/*
 * Receives a boolean toggled state from whoever owns the toggle.
 */
package app.restaurant.callbacks

interface ToggleCallback {

    fun setToggled(toggled: Boolean)
}
