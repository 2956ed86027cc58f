/*
 * Declares a one-method callback, onAction, taking no arguments and returning nothing.
 */
package app.cart.messages

interface ActionCallback {
    fun onAction()
}
