/*
 * Single-method interface whose onDismiss2 takes no arguments.
 */
package app.restaurant.events

interface RefreshCallback {
    fun onDismiss2()

}
