/*
 * Reports an event as a numeric status code plus message text.
 */
package app.restaurant.events

interface ErrorCallback {
    fun onEvent(statusCode: Int, statusMessage:String)
}
