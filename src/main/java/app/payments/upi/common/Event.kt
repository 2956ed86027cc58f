/*
 * Wrapper whose content is handed out once; every later read returns null.
 */
package app.payments.upi.common

open class Event<out T>(val content: T) {
    var handled = false
    fun getContentIfNotHandled(): T? = if (handled) null else { handled = true; content }
}
